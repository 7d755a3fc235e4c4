/*
 * Captures a WebView error code, description and failing URL, and replays them through
 * onGeneralError to each BaseWebViewClient.WebViewClientCallback that accept receives.
 */
package app.webview.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;

public final class GeneralErrorConsumer implements Consumer {
  public final int errorCode;
  public final String description;
  public final String failingUrl;

  /**
   * Values are passed exactly as stored; nulls are forwarded without checks.
   */
  @Override
  public final void accept(Object v) {
    ((BaseWebViewClient.WebViewClientCallback)v).onGeneralError(errorCode, description, failingUrl);
  }

  public GeneralErrorConsumer(int errorCode, String description, String failingUrl) {
    this.errorCode = errorCode;
    this.description = description;
    this.failingUrl = failingUrl;
  }
}
