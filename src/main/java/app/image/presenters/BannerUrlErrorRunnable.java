/*
 * Handles an invalid banner URL in three ordered steps: it logs an AD-domain error through the
 * presenter's b(...), hands the value of c(...).get() to onNotNull with a BannerAdErrorConsumer,
 * then hands a(...).get() to onNotNull with BannerHideProgressConsumer.
 */
package app.image.presenters;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.image.ad.BannerImageAdPresenter;
import com.smaato.sdk.image.ad.BannerImageAdPresenter$1$1;

public final class BannerUrlErrorRunnable implements Runnable {
  public final BannerImageAdPresenter$1$1 listener;

  public void run() {
    // The empty Object array gives the message no format arguments.
    BannerImageAdPresenter.b(listener.this$1.this$0).error(LogDomain.AD, "The url seems to be invalid", new Object[0]);
    Objects.onNotNull(BannerImageAdPresenter.c(listener.this$1.this$0).get(), new BannerAdErrorConsumer(listener));
    Objects.onNotNull(BannerImageAdPresenter.a(listener.this$1.this$0).get(), BannerHideProgressConsumer.INSTANCE);
  }

  public BannerUrlErrorRunnable(BannerImageAdPresenter$1$1 listener) {
    this.listener = listener;
  }
}
