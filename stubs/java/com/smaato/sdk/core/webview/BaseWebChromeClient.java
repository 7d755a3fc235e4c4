// Stand-in for the ad SDK's web chrome client (com.smaato.sdk.core.webview) and its callback.
package com.smaato.sdk.core.webview;

import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
    public interface WebChromeClientCallback {
        void onProgressChanged(int progress);
    }
}
