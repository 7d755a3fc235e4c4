// Stand-in for the ad SDK's web chrome client (com.smaato.sdk.core.webview) and its callback.
package com.smaato.sdk.core.webview;

public class BaseWebChromeClient {
    public interface WebChromeClientCallback {
        void onProgressChanged(int progress);
    }
}
