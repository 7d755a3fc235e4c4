/*
 * Tells a BannerAdPresenter.Listener that the banner's TTL expired, naming the stored presenter as
 * the source; a null presenter makes requireNonNull throw before the listener is called.
 */
package app.image.presenters;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.BannerImageAdPresenter;

import java.util.Objects;

public final class BannerTtlNotifier implements Consumer {
  public final BannerImageAdPresenter presenter;

  public void accept(Object v) {
    ((BannerAdPresenter.Listener)v).onTTLExpired(Objects.requireNonNull(presenter));
  }

  public BannerTtlNotifier(BannerImageAdPresenter presenter) {
    this.presenter = presenter;
  }
}
