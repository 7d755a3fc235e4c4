/*
 * Reports an impression to an interstitial listener: accept calls onAdImpressed with the presenter
 * captured at construction, so the same event can be delivered to several listeners.
 */
package app.video.di;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

public final class InterstitialImpressionConsumer implements Consumer<InterstitialAdPresenter.Listener> {
    
    public final InterstitialVideoAdPresenter presenter;

    public InterstitialImpressionConsumer(InterstitialVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(InterstitialAdPresenter.Listener listener) {
        // Each listener sees the same presenter instance as the impressed ad.
        listener.onAdImpressed(presenter);
    }
}
