/*
 * Turns an ImageAdInteractor into a new InterstitialImageAdPresenter, pairing it with the logger,
 * visibility tracker creator, timer and background detector captured at construction. Each apply
 * call builds a fresh presenter, while the same four collaborators are shared by every presenter
 * this factory makes.
 */
package app.image.presenters;

import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;

public final class InterstitialPresenterFactory implements Function {
  public final Logger logger;
  public final VisibilityTrackerCreator visibilityTrackerCreator;
  /**
   * The timer is the one dependency this factory passes that the banner factory does not.
   */
  public final Timer timer;
  public final AppBackgroundDetector backgroundDetector;

  public Object apply(Object v) {
    // The input must be an ImageAdInteractor; anything else throws ClassCastException here.
    ImageAdInteractor interactor = (ImageAdInteractor)v;
    return new InterstitialImageAdPresenter(logger, interactor, visibilityTrackerCreator, timer, backgroundDetector);
  }

  public InterstitialPresenterFactory(Logger logger, VisibilityTrackerCreator visibilityTrackerCreator, Timer timer, AppBackgroundDetector backgroundDetector) {
    this.logger = logger;
    this.visibilityTrackerCreator = visibilityTrackerCreator;
    this.timer = timer;
    this.backgroundDetector = backgroundDetector;
  }
}
