/*
 * Turns an ImageAdInteractor into a new BannerImageAdPresenter, pairing it with the logger,
 * visibility tracker creator and background detector captured at construction. Each apply call
 * builds a fresh presenter, while the same three collaborators are handed to every presenter this
 * factory makes.
 */
package app.image.presenters;

import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.image.ad.BannerImageAdPresenter;
import com.smaato.sdk.image.ad.ImageAdInteractor;

public final class BannerPresenterFactory implements Function {
  public final Logger logger;
  public final VisibilityTrackerCreator visibilityTrackerCreator;
  public final AppBackgroundDetector backgroundDetector;

  public Object apply(Object v) {
    // The input must be an ImageAdInteractor; anything else throws ClassCastException here, before
    // a presenter is built.
    ImageAdInteractor interactor = (ImageAdInteractor)v;
    return new BannerImageAdPresenter(logger, interactor, visibilityTrackerCreator, backgroundDetector);
  }

  public BannerPresenterFactory(Logger logger, VisibilityTrackerCreator visibilityTrackerCreator, AppBackgroundDetector backgroundDetector) {
    this.logger = logger;
    this.visibilityTrackerCreator = visibilityTrackerCreator;
    this.backgroundDetector = backgroundDetector;
  }
}
