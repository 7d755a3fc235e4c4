/*
 * Handles a URL judged invalid for a banner. It logs an error under LogDomain.AD and hides the
 * progress indicator on the view returned by b(callback.this$0). It then reports an ad error to
 * the listener returned by g(callback.this$0).
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter;

public final class BannerInvalidUrlRunnable implements Runnable {
    public final BannerRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public BannerInvalidUrlRunnable(BannerRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    @Override
    public final void run() {
        BannerRichMediaAdPresenter.f(callback.this$0).error(LogDomain.AD, "The url seems to be invalid");
        // The indicator is hidden before the listener hears of the error.
        Objects.onNotNull(BannerRichMediaAdPresenter.b(callback.this$0).get(), ProgressHideConsumer.INSTANCE);
        // Both values are read with get() at run time, so whatever the holders contain when run
        // executes is used.
        Objects.onNotNull(BannerRichMediaAdPresenter.g(callback.this$0).get(), new BannerAdErrorListenerConsumer(callback));
    }
}
