/*
 * Replays a stored URL to a BaseWebViewClient.WebViewClientCallback through onPageStartedLoading
 * each time accept runs.
 */
package app.webview.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class PageStartedConsumer implements Consumer {
  public final String url;

  @Override
  public final void accept(Object v) {
    ((BaseWebViewClient.WebViewClientCallback)v).onPageStartedLoading(url);
  }

  public PageStartedConsumer(String url) {
    this.url = url;
  }
}
