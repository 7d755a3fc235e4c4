/*
 * Reports a close to an interstitial listener: accept calls onClose with the presenter captured at
 * construction, so the same event can be delivered to each listener.
 */
package app.video.di;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

public final class InterstitialCloseConsumer implements Consumer<InterstitialAdPresenter.Listener> {
    
    public final InterstitialVideoAdPresenter presenter;

    public InterstitialCloseConsumer(InterstitialVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(InterstitialAdPresenter.Listener listener) {
        // The stored presenter, not the listener, identifies which ad was closed.
        listener.onClose(presenter);
    }
}
