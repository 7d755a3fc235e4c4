/*
 * Reports an ad error to a BannerAdPresenter.Listener, naming as the source the object reached
 * through listener.this$1.this$0.
 */
package app.image.presenters;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.BannerImageAdPresenter$1$1;

public final class BannerAdErrorConsumer implements Consumer {
  public final BannerImageAdPresenter$1$1 listener;

  /**
   * The argument must be a BannerAdPresenter.Listener, or the cast throws ClassCastException.
   */
  public void accept(Object v) {
    ((BannerAdPresenter.Listener)v).onAdError(listener.this$1.this$0);
  }

  public BannerAdErrorConsumer(BannerImageAdPresenter$1$1 listener) {
    this.listener = listener;
  }
}
