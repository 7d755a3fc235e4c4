/*
 * Reports TTL expiry to an interstitial listener: accept calls onTTLExpired with the presenter
 * captured at construction, so the same event can be delivered to every listener.
 */
package app.video.di;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

public final class InterstitialTtlConsumer implements Consumer<InterstitialAdPresenter.Listener> {
    
    public final InterstitialVideoAdPresenter presenter;

    public InterstitialTtlConsumer(InterstitialVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(InterstitialAdPresenter.Listener listener) {
        // Listeners learn only which presenter expired, not when.
        listener.onTTLExpired(presenter);
    }
}
