/*
 * One shared DI factory that ignores its container and creates a new BaseWebViewClient on every
 * get call.
 */
package app.webview.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class WebViewClientFactory implements ClassFactory {
  public Object get(DiConstructor c) {
    return new BaseWebViewClient();
  }

  public static final WebViewClientFactory INSTANCE = new WebViewClientFactory();
}
