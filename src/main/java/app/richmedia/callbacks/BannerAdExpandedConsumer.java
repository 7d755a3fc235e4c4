/*
 * Tells a banner listener that the ad expanded. accept casts its argument to
 * BannerAdPresenter.Listener and calls onAdExpanded with callback.this$0.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter;

/**
 * this$0 is read from the callback on each accept, not copied when the consumer is built.
 */
public final class BannerAdExpandedConsumer implements Consumer {
    public final BannerRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public BannerAdExpandedConsumer(BannerRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    @Override
    public final void accept(Object listener) {
        ((BannerAdPresenter.Listener) listener).onAdExpanded(this.callback.this$0);
    }
}
