/*
 * Reports playback start to a rewarded listener: accept calls onStart with the presenter captured
 * at construction, so each listener can be notified.
 */
package app.video.di;

import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;

public final class RewardedStartConsumer implements Consumer<RewardedAdPresenter.Listener> {
    
    public final RewardedVideoAdPresenter presenter;

    public RewardedStartConsumer(RewardedVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(RewardedAdPresenter.Listener listener) {
        // Every listener receives the same stored presenter as the started ad.
        listener.onStart(presenter);
    }
}
