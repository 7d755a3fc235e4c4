/*
 * Notifies a banner listener of an unload. run reads the value from g(callback.this$0) at run time
 * and applies BannerUnloadConsumer to it.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter;

public final class BannerUnloadRunnable implements Runnable {
    public final BannerRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public BannerUnloadRunnable(BannerRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    @Override
    public final void run() {
        Objects.onNotNull(BannerRichMediaAdPresenter.g(callback.this$0).get(), new BannerUnloadConsumer(callback));
    }
}
