/*
 * Tears down an interstitial content view. accept clears what h(attachStateListener.this$0) holds,
 * then calls destroy on the RichMediaAdContentView it received.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter$1;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class InterstitialViewDetachConsumer implements Consumer {
    public final InterstitialRichMediaAdPresenter$1 attachStateListener;

    public InterstitialViewDetachConsumer(InterstitialRichMediaAdPresenter$1 attachStateListener) {
        this.attachStateListener = attachStateListener;
    }

    @Override
    public final void accept(Object view) {
        RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) view;
        // Clearing comes before destroy, the same order InterstitialTrackerClearConsumer uses for
        // the tracker.
        InterstitialRichMediaAdPresenter.h(attachStateListener.this$0).clear();
        richMediaAdContentView.destroy();
    }
}
