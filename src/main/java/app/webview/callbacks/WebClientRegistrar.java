/*
 * Registers factories for BaseWebViewClient and BaseWebChromeClient on the DiRegistry that accept
 * receives; each of those factories builds a new client whenever its get method runs.
 */
package app.webview.callbacks;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebChromeClient;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class WebClientRegistrar implements Consumer {
  public void accept(Object v) {
    // The argument must be a DiRegistry, or the cast throws ClassCastException before anything is
    // registered.
    DiRegistry registry = (DiRegistry)v;
    registry.registerFactory(BaseWebViewClient.class, WebViewClientFactory.INSTANCE);
    registry.registerFactory(BaseWebChromeClient.class, WebChromeClientFactory.INSTANCE);
  }

  public static final WebClientRegistrar INSTANCE = new WebClientRegistrar();
}
