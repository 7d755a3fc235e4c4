/*
 * Reports a click to a rewarded listener: accept calls onAdClicked with the presenter captured at
 * construction, so one click can reach each listener.
 */
package app.video.di;

import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;

public final class RewardedClickConsumer implements Consumer<RewardedAdPresenter.Listener> {
    
    public final RewardedVideoAdPresenter presenter;

    public RewardedClickConsumer(RewardedVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(RewardedAdPresenter.Listener listener) {
        // Every listener receives the same stored presenter as the clicked ad.
        listener.onAdClicked(presenter);
    }
}
