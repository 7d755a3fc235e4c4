// Stand-in for the ad SDK's banner rich-media presenter (com.smaato.sdk.richmedia.ad); b, f, g read its view, logger, listener.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import java.util.concurrent.atomic.AtomicReference;

public final class BannerRichMediaAdPresenter implements BannerAdPresenter {
    public final Logger logger;
    public final AtomicReference<RichMediaAdContentView> view = new AtomicReference<>();
    public final AtomicReference<BannerAdPresenter.Listener> listener = new AtomicReference<>();

    public BannerRichMediaAdPresenter(Logger logger) {
        this.logger = logger;
    }

    public static AtomicReference<RichMediaAdContentView> b(BannerRichMediaAdPresenter presenter) {
        return presenter.view;
    }

    public static Logger f(BannerRichMediaAdPresenter presenter) {
        return presenter.logger;
    }

    public static AtomicReference<BannerAdPresenter.Listener> g(BannerRichMediaAdPresenter presenter) {
        return presenter.listener;
    }

    public static final class RichMediaAdContentViewCallback {
        public final BannerRichMediaAdPresenter this$0;

        public RichMediaAdContentViewCallback(BannerRichMediaAdPresenter this$0) {
            this.this$0 = this$0;
        }
    }
}
