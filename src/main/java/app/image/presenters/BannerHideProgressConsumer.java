/*
 * One shared consumer that hides the progress indicator of the StaticImageAdContentView it
 * receives; any other argument type fails the cast.
 */
package app.image.presenters;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

public final class BannerHideProgressConsumer implements Consumer {
  public void accept(Object v) {
    ((StaticImageAdContentView)v).showProgressIndicator(false);
  }

  public static final BannerHideProgressConsumer INSTANCE = new BannerHideProgressConsumer();
}
