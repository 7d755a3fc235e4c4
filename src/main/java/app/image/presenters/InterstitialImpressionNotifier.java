/*
 * Tells an InterstitialAdPresenter.Listener that the interstitial ad was impressed, naming the
 * stored InterstitialImageAdPresenter as the source.
 */
package app.image.presenters;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;

import java.util.Objects;

public final class InterstitialImpressionNotifier implements Consumer {
  public final InterstitialImageAdPresenter presenter;

  /**
   * requireNonNull throws NullPointerException before onAdImpressed runs if the presenter field is
   * null.
   */
  public void accept(Object v) {
    ((InterstitialAdPresenter.Listener)v).onAdImpressed(Objects.requireNonNull(presenter));
  }

  public InterstitialImpressionNotifier(InterstitialImageAdPresenter presenter) {
    this.presenter = presenter;
  }
}
