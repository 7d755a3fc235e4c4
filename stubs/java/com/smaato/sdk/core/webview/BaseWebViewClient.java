// Stand-in for the ad SDK's web view client (com.smaato.sdk.core.webview) and its callback.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class BaseWebViewClient {
    public interface WebViewClientCallback {
        void onGeneralError(int errorCode, String description, String failingUrl);

        void onHttpError(WebResourceRequest request, WebResourceResponse response);

        void onPageStartedLoading(String url);

        void onPageFinishedLoading(String url);
    }
}
