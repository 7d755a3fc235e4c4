package app.richmedia.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter$1;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;

public final class InterstitialTrackerClearConsumer implements Consumer {
    public final InterstitialRichMediaAdPresenter$1 attachStateListener;

    public InterstitialTrackerClearConsumer(InterstitialRichMediaAdPresenter$1 interstitialRichMediaAdPresenter$1) {
        this.attachStateListener = interstitialRichMediaAdPresenter$1;
    }

    /**
     * The tracker reference from g is set to null first, and then the RichMediaVisibilityTracker
     * is destroyed. Later reads find null rather than a destroyed tracker.
     */
    @Override
    public final void accept(Object obj) {
        InterstitialRichMediaAdPresenter$1 interstitialRichMediaAdPresenter$1 = this.attachStateListener;
        RichMediaVisibilityTracker richMediaVisibilityTracker = (RichMediaVisibilityTracker) obj;
        InterstitialRichMediaAdPresenter.g(interstitialRichMediaAdPresenter$1.this$0).set(null);
        richMediaVisibilityTracker.destroy();
    }
}
