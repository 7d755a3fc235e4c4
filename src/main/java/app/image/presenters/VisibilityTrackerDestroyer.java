/*
 * Tears down a VisibilityTracker in order: it sets the value behind the presenter's e(...) to
 * null, then calls destroy on the tracker it received.
 */
package app.image.presenters;

import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter$2;

public final class VisibilityTrackerDestroyer implements Consumer {
  public final InterstitialImageAdPresenter$2 listener;

  public void accept(Object v) {
    VisibilityTracker tracker = (VisibilityTracker)v;
    // Cleared before destroy, so the reference is already null even if destroy throws.
    InterstitialImageAdPresenter.e(listener.this$0).set(null);
    tracker.destroy();
  }

  public VisibilityTrackerDestroyer(InterstitialImageAdPresenter$2 listener) {
    this.listener = listener;
  }
}
