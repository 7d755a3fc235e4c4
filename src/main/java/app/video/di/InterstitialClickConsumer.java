/*
 * Reports a click to an interstitial listener: accept calls onAdClicked with the presenter
 * captured at construction, so one event can be applied to any number of listeners.
 */
package app.video.di;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

public final class InterstitialClickConsumer implements Consumer<InterstitialAdPresenter.Listener> {
    
    public final InterstitialVideoAdPresenter presenter;

    public InterstitialClickConsumer(InterstitialVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(InterstitialAdPresenter.Listener listener) {
        // Every listener receives the same stored presenter as the source of the click.
        listener.onAdClicked(presenter);
    }
}
