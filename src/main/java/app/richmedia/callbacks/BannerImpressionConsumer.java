/*
 * Tells a banner listener about an impression by calling onAdImpressed on the argument, cast to
 * BannerAdPresenter.Listener.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter;

public final class BannerImpressionConsumer implements Consumer {
    /**
     * The presenter is held directly here, whereas the error and unload consumers reach this$0
     * through a callback.
     */
    public final BannerRichMediaAdPresenter presenter;

    public BannerImpressionConsumer(BannerRichMediaAdPresenter bannerRichMediaAdPresenter) {
        this.presenter = bannerRichMediaAdPresenter;
    }

    @Override
    public final void accept(Object listener) {
        ((BannerAdPresenter.Listener) listener).onAdImpressed(presenter);
    }
}
