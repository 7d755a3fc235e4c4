package app.video.di;

import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.ad.VideoAdPresenter$1;

/**
 * Reacts only to the deletion state and keeps no flag, so a second TO_BE_DELETED notification
 * repeats the call.
 */
public final class VideoPlayerDeleteListenerAlt implements StateMachine.Listener<AdStateMachine.State> {
    
    public final VideoAdPresenter$1 presenterListener;
    
    public VideoPlayerDeleteListenerAlt(VideoAdPresenter$1 presenterListener) {
        this.presenterListener = presenterListener;
    }
    
    @Override
    public void onStateChanged(AdStateMachine.State oldValue, AdStateMachine.State newValue, Metadata metadata) {
        // The previous state and metadata are ignored; only the new value decides whether the
        // presenter is notified.
        // Notifies the presenter that owns the listener once the ad is marked for deletion
        if (newValue == AdStateMachine.State.TO_BE_DELETED) {
            presenterListener.this$0.g();
        }
    }
}
