/*
 * One shared DI factory that ignores the container it gets and creates a new BaseWebChromeClient
 * on every get call.
 */
package app.webview.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.webview.BaseWebChromeClient;

public final class WebChromeClientFactory implements ClassFactory {
  public Object get(DiConstructor c) {
    return new BaseWebChromeClient();
  }

  public static final WebChromeClientFactory INSTANCE = new WebChromeClientFactory();
}
