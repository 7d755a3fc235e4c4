/*
 * Tells a BannerAdPresenter.Listener that the banner ad was impressed, naming the stored
 * BannerImageAdPresenter as the source.
 */
package app.image.presenters;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.BannerImageAdPresenter;

import java.util.Objects;

public final class BannerImpressionNotifier implements Consumer {
  public final BannerImageAdPresenter presenter;

  /**
   * requireNonNull throws NullPointerException before onAdImpressed runs if the presenter field is
   * null.
   */
  public void accept(Object v) {
    ((BannerAdPresenter.Listener)v).onAdImpressed(Objects.requireNonNull(presenter));
  }

  public BannerImpressionNotifier(BannerImageAdPresenter presenter) {
    this.presenter = presenter;
  }
}
