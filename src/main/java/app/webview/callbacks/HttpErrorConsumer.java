/*
 * Holds a WebResourceRequest and its WebResourceResponse, and replays them through onHttpError to
 * each BaseWebViewClient.WebViewClientCallback that accept receives.
 */
package app.webview.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class HttpErrorConsumer implements Consumer {
  public final WebResourceRequest request;
  public final WebResourceResponse response;

  /**
   * Both objects are passed exactly as stored, with no null checks.
   */
  @Override
  public final void accept(Object v) {
    ((BaseWebViewClient.WebViewClientCallback)v).onHttpError(request, response);
  }

  public HttpErrorConsumer(WebResourceRequest request, WebResourceResponse response) {
    this.request = request;
    this.response = response;
  }
}
