/*
 * Hides a banner's progress indicator and then passes the view's Context to a given consumer. The
 * view is read from b(callback.this$0) when run executes, not when the runnable is created.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter;

public final class BannerProgressContextRunnable implements Runnable {
    public final BannerRichMediaAdPresenter.RichMediaAdContentViewCallback callback;
    public final Consumer consumer;

    public BannerProgressContextRunnable(BannerRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback, Consumer consumer) {
        this.callback = richMediaAdContentViewCallback;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        // ProgressHideContextConsumer does both the hiding and the forwarding. consumer receives a
        // Context, never the view itself.
        Objects.onNotNull(BannerRichMediaAdPresenter.b(callback.this$0).get(), new ProgressHideContextConsumer(consumer));
    }
}
