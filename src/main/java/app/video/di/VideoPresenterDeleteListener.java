/*
 * Watches an ad state machine and calls the presenter's g method when the state moves to
 * TO_BE_DELETED.
 */
package app.video.di;

import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.ad.VideoAdPresenter;

public final class VideoPresenterDeleteListener implements StateMachine.Listener<AdStateMachine.State> {
    
    public final VideoAdPresenter presenter;
    
    public VideoPresenterDeleteListener(VideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onStateChanged(AdStateMachine.State oldValue, AdStateMachine.State newValue, Metadata metadata) {
        // Only the new state is checked: the old state and metadata are ignored, and any other
        // state does nothing; each entry into TO_BE_DELETED triggers another call.
        if (newValue == AdStateMachine.State.TO_BE_DELETED) {
            presenter.g();
        }
    }
}
