/*
 * Reports an interstitial error and then a close to one listener. accept casts its argument to
 * InterstitialAdPresenter.Listener and calls both callbacks with callback.this$0.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;

public final class InterstitialErrorCloseConsumer implements Consumer {
    public final InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public InterstitialErrorCloseConsumer(InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    @Override
    public final void accept(Object value) {
        InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener) value;
        // onAdError is called before onClose, so a listener handling both sees the error first. If
        // onAdError throws, onClose is not reached.
        listener.onAdError(callback.this$0);
        listener.onClose(callback.this$0);
    }
}
