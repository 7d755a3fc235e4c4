/*
 * Tells an interstitial listener that the ad was unloaded. accept casts its argument to
 * InterstitialAdPresenter.Listener and calls onAdUnload with callback.this$0.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;

/**
 * InterstitialUnloadRequestRunnable creates this consumer and applies it to the value read from
 * d(callback.this$0).
 */
public final class InterstitialUnloadConsumer implements Consumer {
    public final InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public InterstitialUnloadConsumer(InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    @Override
    public final void accept(Object listener) {
        ((InterstitialAdPresenter.Listener) listener).onAdUnload(this.callback.this$0);
    }
}
