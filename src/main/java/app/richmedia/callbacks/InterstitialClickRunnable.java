/*
 * Handles a resolved interstitial click. run posts InterstitialUnloadRunnable through
 * Threads.runOnUi, which hides the progress indicator and hands the view's Context to consumer. It
 * then records a CLICK event unless the app is in the background.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter$RichMediaAdContentViewCallback$1;

public final class InterstitialClickRunnable implements Runnable {
    public final InterstitialRichMediaAdPresenter$RichMediaAdContentViewCallback$1 urlResolveListener;
    public final Consumer consumer;

    public InterstitialClickRunnable(InterstitialRichMediaAdPresenter$RichMediaAdContentViewCallback$1 urlResolveListener, Consumer consumer) {
        this.urlResolveListener = urlResolveListener;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        // this$1 on the listener leads to the content view callback. That callback's this$0 is the
        // argument for each static call below.
        InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback = this.urlResolveListener.this$1;
        // The UI work is posted before the background check. The indicator is therefore hidden,
        // and consumer runs, even when the click event itself is skipped.
        Threads.runOnUi(new InterstitialUnloadRunnable(richMediaAdContentViewCallback, consumer));
        // When the value from b reports the app in the background, only an info line is logged,
        // and the object from a receives no CLICK event.
        if (InterstitialRichMediaAdPresenter.b(richMediaAdContentViewCallback.this$0).isAppInBackground()) {
            InterstitialRichMediaAdPresenter.c(richMediaAdContentViewCallback.this$0).info(LogDomain.AD, "skipping click event, because app is in background");
        } else {
            InterstitialRichMediaAdPresenter.a(richMediaAdContentViewCallback.this$0).onEvent(AdStateMachine.Event.CLICK);
        }
    }
}
