/*
 * When run, hands the value of the presenter's a(...).get() to onNotNull together with a
 * ViewContextForwarder, which gives a StaticImageAdContentView's Context to the stored callback
 * and then hides its progress indicator.
 */
package app.image.presenters;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.BannerImageAdPresenter;
import com.smaato.sdk.image.ad.BannerImageAdPresenter$1$1;

public final class BannerUrlResolveRunnable implements Runnable {
  public final BannerImageAdPresenter$1$1 listener;
  public final Consumer callback;

  public void run() {
    Objects.onNotNull(BannerImageAdPresenter.a(listener.this$1.this$0).get(), new ViewContextForwarder(callback));
  }

  public BannerUrlResolveRunnable(BannerImageAdPresenter$1$1 listener, Consumer callback) {
    this.listener = listener;
    this.callback = callback;
  }
}
