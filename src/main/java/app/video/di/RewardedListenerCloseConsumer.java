/*
 * Reports a close to a plain rewarded Listener: accept calls onClose with the presenter captured
 * at construction, so each listener can be notified.
 */
package app.video.di;

import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;

public final class RewardedListenerCloseConsumer implements Consumer<RewardedAdPresenter.Listener> {
    
    public final RewardedVideoAdPresenter presenter;

    public RewardedListenerCloseConsumer(RewardedVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(RewardedAdPresenter.Listener listener) {
        // This targets Listener, while RewardedCloseConsumer sends onClose to an
        // OnCloseEnabledListener.
        listener.onClose(presenter);
    }
}
