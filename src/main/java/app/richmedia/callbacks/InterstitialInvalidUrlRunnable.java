/*
 * Handles a URL judged invalid for an interstitial. It logs an error under LogDomain.AD and hides
 * the progress indicator on the view from h(callback.this$0). It then notifies the value from
 * d(callback.this$0) through InterstitialInvalidUrlListenerConsumer, in the same order as the
 * banner version.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;

public final class InterstitialInvalidUrlRunnable implements Runnable {
    public final InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public InterstitialInvalidUrlRunnable(InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    @Override
    public final void run() {
        InterstitialRichMediaAdPresenter.c(callback.this$0).error(LogDomain.AD, "The url seems to be invalid");
        // Both holders are read with get() when run executes, so values set after construction are
        // seen.
        Objects.onNotNull(InterstitialRichMediaAdPresenter.h(callback.this$0).get(), InterstitialProgressHideConsumer.INSTANCE);
        Objects.onNotNull(InterstitialRichMediaAdPresenter.d(callback.this$0).get(), new InterstitialInvalidUrlListenerConsumer(callback));
    }
}
