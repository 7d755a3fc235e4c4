/*
 * Gives a StaticImageAdContentView's Context to the stored callback, then switches off that view's
 * progress indicator.
 */
package app.image.presenters;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

public final class ViewContextForwarder implements Consumer {
  public final Consumer callback;

  public void accept(Object v) {
    StaticImageAdContentView view = (StaticImageAdContentView)v;
    // The callback runs first; if it throws, showProgressIndicator(false) is never reached.
    callback.accept(view.getContext());
    view.showProgressIndicator(false);
  }

  public ViewContextForwarder(Consumer callback) {
    this.callback = callback;
  }
}
