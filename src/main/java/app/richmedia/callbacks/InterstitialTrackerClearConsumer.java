/*
 * Releases a visibility tracker. accept clears the reference that g(attachStateListener.this$0)
 * holds, then destroys the RichMediaVisibilityTracker it was given.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter$1;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;

public final class InterstitialTrackerClearConsumer implements Consumer {
    public final InterstitialRichMediaAdPresenter$1 attachStateListener;

    public InterstitialTrackerClearConsumer(InterstitialRichMediaAdPresenter$1 attachStateListener) {
        this.attachStateListener = attachStateListener;
    }

    @Override
    public final void accept(Object tracker) {
        RichMediaVisibilityTracker richMediaVisibilityTracker = (RichMediaVisibilityTracker) tracker;
        // The reference is set to null before destroy, so the destroyed tracker can no longer be
        // reached through it.
        InterstitialRichMediaAdPresenter.g(attachStateListener.this$0).set(null);
        richMediaVisibilityTracker.destroy();
    }
}
