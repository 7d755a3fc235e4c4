/*
 * Forwards an ad error to a banner listener by casting the argument to BannerAdPresenter.Listener
 * and calling onAdError with callback.this$0.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter;

/**
 * BannerInvalidUrlRunnable uses this consumer for the error report that follows hiding the
 * progress indicator.
 */
public final class BannerAdErrorListenerConsumer implements Consumer {
    public final BannerRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public BannerAdErrorListenerConsumer(BannerRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    @Override
    public final void accept(Object listener) {
        ((BannerAdPresenter.Listener) listener).onAdError(this.callback.this$0);
    }
}
