/*
 * Tells an interstitial listener that the ad closed by calling onClose with the stored presenter
 * on the argument, cast to InterstitialAdPresenter.Listener.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;

public final class InterstitialCloseConsumer implements Consumer {
    public final InterstitialRichMediaAdPresenter presenter;

    public InterstitialCloseConsumer(InterstitialRichMediaAdPresenter interstitialRichMediaAdPresenter) {
        this.presenter = interstitialRichMediaAdPresenter;
    }

    @Override
    public final void accept(Object listener) {
        ((InterstitialAdPresenter.Listener) listener).onClose(presenter);
    }
}
