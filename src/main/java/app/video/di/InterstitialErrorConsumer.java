/*
 * Reports an ad error to an interstitial listener: accept calls onAdError with the presenter
 * captured at construction, so one error reaches each listener it is given.
 */
package app.video.di;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

public final class InterstitialErrorConsumer implements Consumer<InterstitialAdPresenter.Listener> {
    
    public final InterstitialVideoAdPresenter presenter;

    public InterstitialErrorConsumer(InterstitialVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(InterstitialAdPresenter.Listener listener) {
        // No error detail is passed on, only the presenter that raised it.
        listener.onAdError(presenter);
    }
}
