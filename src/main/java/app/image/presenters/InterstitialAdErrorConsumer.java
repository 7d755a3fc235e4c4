/*
 * Reports an ad error to an InterstitialAdPresenter.Listener, naming as the source the object
 * reached through listener.this$1.this$0.
 */
package app.image.presenters;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter$1$1;

public final class InterstitialAdErrorConsumer implements Consumer {
  public final InterstitialImageAdPresenter$1$1 listener;

  /**
   * The argument must be an InterstitialAdPresenter.Listener, or the cast throws
   * ClassCastException.
   */
  public void accept(Object v) {
    ((InterstitialAdPresenter.Listener)v).onAdError(listener.this$1.this$0);
  }

  public InterstitialAdErrorConsumer(InterstitialImageAdPresenter$1$1 listener) {
    this.listener = listener;
  }
}
