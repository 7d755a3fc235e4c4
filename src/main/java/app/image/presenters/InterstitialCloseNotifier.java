/*
 * Tells an InterstitialAdPresenter.Listener that the interstitial ad was closed, naming the stored
 * presenter as the source.
 */
package app.image.presenters;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;

import java.util.Objects;

public final class InterstitialCloseNotifier implements Consumer {
  /**
   * Set once in the constructor and passed unchanged to every listener that accept receives.
   */
  public final InterstitialImageAdPresenter presenter;

  /**
   * onClose receives the presenter; requireNonNull makes a null presenter throw first.
   */
  public void accept(Object v) {
    ((InterstitialAdPresenter.Listener)v).onClose(Objects.requireNonNull(presenter));
  }

  public InterstitialCloseNotifier(InterstitialImageAdPresenter presenter) {
    this.presenter = presenter;
  }
}
