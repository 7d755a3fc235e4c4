/*
 * Forwards an ad error to a banner listener. accept casts its argument to
 * BannerAdPresenter.Listener and calls onAdError with callback.this$0.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter;

/**
 * Only the callback is stored, so this$0 is read each time accept runs, not at construction.
 */
public final class BannerAdErrorConsumer implements Consumer {
    public final BannerRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public BannerAdErrorConsumer(BannerRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    @Override
    public final void accept(Object listener) {
        ((BannerAdPresenter.Listener) listener).onAdError(this.callback.this$0);
    }
}
