/*
 * Tells a BannerAdPresenter.Listener that the banner ad was clicked, naming the stored
 * BannerImageAdPresenter as the source.
 */
package app.image.presenters;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.BannerImageAdPresenter;

import java.util.Objects;

public final class BannerClickNotifier implements Consumer {
  public final BannerImageAdPresenter presenter;

  /**
   * requireNonNull throws NullPointerException before onAdClicked runs if the presenter field is
   * null.
   */
  public void accept(Object v) {
    ((BannerAdPresenter.Listener)v).onAdClicked(Objects.requireNonNull(presenter));
  }

  public BannerClickNotifier(BannerImageAdPresenter presenter) {
    this.presenter = presenter;
  }
}
