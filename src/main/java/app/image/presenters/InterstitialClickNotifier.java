/*
 * Tells an InterstitialAdPresenter.Listener that the interstitial ad was clicked, naming the
 * stored InterstitialImageAdPresenter as the source.
 */
package app.image.presenters;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;

import java.util.Objects;

public final class InterstitialClickNotifier implements Consumer {
  public final InterstitialImageAdPresenter presenter;

  /**
   * requireNonNull throws NullPointerException before onAdClicked runs if the presenter field is
   * null.
   */
  public void accept(Object v) {
    ((InterstitialAdPresenter.Listener)v).onAdClicked(Objects.requireNonNull(presenter));
  }

  public InterstitialClickNotifier(InterstitialImageAdPresenter presenter) {
    this.presenter = presenter;
  }
}
