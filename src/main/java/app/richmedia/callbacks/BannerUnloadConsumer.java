/*
 * Tells a banner listener that the ad was unloaded. accept casts its argument to
 * BannerAdPresenter.Listener and calls onAdUnload with callback.this$0.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter;

/**
 * BannerUnloadRunnable creates this consumer and applies it to the value read from
 * g(callback.this$0).
 */
public final class BannerUnloadConsumer implements Consumer {
    public final BannerRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public BannerUnloadConsumer(BannerRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    @Override
    public final void accept(Object listener) {
        ((BannerAdPresenter.Listener) listener).onAdUnload(this.callback.this$0);
    }
}
