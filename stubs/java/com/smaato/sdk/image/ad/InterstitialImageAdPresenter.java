// Stand-in for the ad SDK's interstitial image ad presenter (com.smaato.sdk.image.ad); a, b, e read its logger, listener, tracker.
package com.smaato.sdk.image.ad;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.notifier.Timer;

import java.util.concurrent.atomic.AtomicReference;

public final class InterstitialImageAdPresenter implements InterstitialAdPresenter {
    public final Logger logger;
    public final ImageAdInteractor interactor;
    public final VisibilityTrackerCreator visibilityTrackerCreator;
    public final Timer timer;
    public final AppBackgroundDetector backgroundDetector;
    public final AtomicReference<InterstitialAdPresenter.Listener> listener = new AtomicReference<>();
    public final AtomicReference<VisibilityTracker> visibilityTracker = new AtomicReference<>();

    public InterstitialImageAdPresenter(Logger logger, ImageAdInteractor interactor,
                                        VisibilityTrackerCreator visibilityTrackerCreator, Timer timer,
                                        AppBackgroundDetector backgroundDetector) {
        this.logger = logger;
        this.interactor = interactor;
        this.visibilityTrackerCreator = visibilityTrackerCreator;
        this.timer = timer;
        this.backgroundDetector = backgroundDetector;
    }

    public static Logger a(InterstitialImageAdPresenter presenter) {
        return presenter.logger;
    }

    public static AtomicReference<InterstitialAdPresenter.Listener> b(InterstitialImageAdPresenter presenter) {
        return presenter.listener;
    }

    public static AtomicReference<VisibilityTracker> e(InterstitialImageAdPresenter presenter) {
        return presenter.visibilityTracker;
    }
}
