// Stand-in for the ad SDK's banner image ad presenter (com.smaato.sdk.image.ad); a, b, c read its view, logger, listener.
package com.smaato.sdk.image.ad;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

import java.util.concurrent.atomic.AtomicReference;

public final class BannerImageAdPresenter implements BannerAdPresenter {
    public final Logger logger;
    public final ImageAdInteractor interactor;
    public final VisibilityTrackerCreator visibilityTrackerCreator;
    public final AppBackgroundDetector backgroundDetector;
    public final AtomicReference<StaticImageAdContentView> view = new AtomicReference<>();
    public final AtomicReference<BannerAdPresenter.Listener> listener = new AtomicReference<>();

    public BannerImageAdPresenter(Logger logger, ImageAdInteractor interactor,
                                  VisibilityTrackerCreator visibilityTrackerCreator, AppBackgroundDetector backgroundDetector) {
        this.logger = logger;
        this.interactor = interactor;
        this.visibilityTrackerCreator = visibilityTrackerCreator;
        this.backgroundDetector = backgroundDetector;
    }

    public static AtomicReference<StaticImageAdContentView> a(BannerImageAdPresenter presenter) {
        return presenter.view;
    }

    public static Logger b(BannerImageAdPresenter presenter) {
        return presenter.logger;
    }

    public static AtomicReference<BannerAdPresenter.Listener> c(BannerImageAdPresenter presenter) {
        return presenter.listener;
    }
}
