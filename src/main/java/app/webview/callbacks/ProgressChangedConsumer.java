/*
 * Replays a stored progress value to a BaseWebChromeClient.WebChromeClientCallback through
 * onProgressChanged each time accept runs.
 */
package app.webview.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebChromeClient;

public final class ProgressChangedConsumer implements Consumer {
  public final int progress;

  @Override
  public final void accept(Object v) {
    ((BaseWebChromeClient.WebChromeClientCallback)v).onProgressChanged(progress);
  }

  public ProgressChangedConsumer(int progress) {
    this.progress = progress;
  }
}
