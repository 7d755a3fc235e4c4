/*
 * Replays a stored URL to a BaseWebViewClient.WebViewClientCallback through onPageFinishedLoading
 * each time accept runs.
 */
package app.webview.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class PageFinishedConsumer implements Consumer {
  public final String url;

  @Override
  public final void accept(Object v) {
    ((BaseWebViewClient.WebViewClientCallback)v).onPageFinishedLoading(url);
  }

  public PageFinishedConsumer(String url) {
    this.url = url;
  }
}
