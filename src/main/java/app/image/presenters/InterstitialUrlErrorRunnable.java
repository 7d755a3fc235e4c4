/*
 * Handles an invalid interstitial URL in three ordered steps: it logs an AD-domain error through
 * the presenter's a(...), hands the value of b(...).get() to onNotNull with an
 * InterstitialAdErrorConsumer, then hands the held reference's current value to onNotNull with
 * HideProgressConsumer.
 */
package app.image.presenters;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter$1$1;

import java.util.concurrent.atomic.AtomicReference;

public final class InterstitialUrlErrorRunnable implements Runnable {
  public final InterstitialImageAdPresenter$1$1 listener;
  /**
   * Read with get() when run, so it holds whatever was set after construction, not a snapshot
   * taken here.
   */
  public final AtomicReference reference;

  public void run() {
    InterstitialImageAdPresenter.a(listener.this$1.this$0).error(LogDomain.AD, "The url seems to be invalid", new Object[0]);
    Objects.onNotNull(InterstitialImageAdPresenter.b(listener.this$1.this$0).get(), new InterstitialAdErrorConsumer(listener));
    Objects.onNotNull(reference.get(), HideProgressConsumer.INSTANCE);
  }

  public InterstitialUrlErrorRunnable(InterstitialImageAdPresenter$1$1 listener, AtomicReference reference) {
    this.listener = listener;
    this.reference = reference;
  }
}
