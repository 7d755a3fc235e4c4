/*
 * Tells a banner listener that the ad's TTL expired by calling onTTLExpired with the stored
 * presenter on the argument, cast to BannerAdPresenter.Listener.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter;

public final class BannerTtlExpiredConsumer implements Consumer {
    public final BannerRichMediaAdPresenter presenter;

    public BannerTtlExpiredConsumer(BannerRichMediaAdPresenter bannerRichMediaAdPresenter) {
        this.presenter = bannerRichMediaAdPresenter;
    }

    @Override
    public final void accept(Object listener) {
        ((BannerAdPresenter.Listener) listener).onTTLExpired(presenter);
    }
}
