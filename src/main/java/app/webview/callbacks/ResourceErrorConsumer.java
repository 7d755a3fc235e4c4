/*
 * Turns a WebResourceError and its request into a general-error callback, converting the error's
 * description and the request's URL to strings.
 */
package app.webview.callbacks;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class ResourceErrorConsumer implements Consumer {
  public final WebResourceError error;
  public final WebResourceRequest request;

  /**
   * Both toString calls run without null checks, so a null description or URL throws
   * NullPointerException before onGeneralError is called.
   */
  @Override
  public final void accept(Object v) {
    ((BaseWebViewClient.WebViewClientCallback)v).onGeneralError(error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
  }

  public ResourceErrorConsumer(WebResourceError error, WebResourceRequest request) {
    this.error = error;
    this.request = request;
  }
}
