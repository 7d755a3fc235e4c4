/*
 * Reports an ad error to a rewarded listener: accept calls onAdError with the presenter captured
 * at construction, so each listener can be notified.
 */
package app.video.di;

import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;

public final class RewardedErrorConsumer implements Consumer<RewardedAdPresenter.Listener> {
    
    public final RewardedVideoAdPresenter presenter;

    public RewardedErrorConsumer(RewardedVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(RewardedAdPresenter.Listener listener) {
        // Only the presenter is passed on; no error detail travels with it.
        listener.onAdError(presenter);
    }
}
