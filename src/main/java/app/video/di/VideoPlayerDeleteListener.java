package app.video.di;

import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.ad.VideoAdPresenter$1;

/**
 * State listener that acts only on the deletion state. Nothing guards against repeats, so each
 * TO_BE_DELETED notification makes the call again.
 */
public final class VideoPlayerDeleteListener implements StateMachine.Listener<AdStateMachine.State> {
    
    public final VideoAdPresenter$1 presenterListener;
    
    public VideoPlayerDeleteListener(VideoAdPresenter$1 presenterListener) {
        this.presenterListener = presenterListener;
    }
    
    @Override
    public void onStateChanged(AdStateMachine.State oldValue, AdStateMachine.State newValue, Metadata metadata) {
        // oldValue and metadata are never read, so a transition into TO_BE_DELETED counts whatever
        // the previous state was.
        // Notifies the presenter that owns the listener once the ad is marked for deletion
        if (newValue == AdStateMachine.State.TO_BE_DELETED) {
            presenterListener.this$0.i();
        }
    }
}
