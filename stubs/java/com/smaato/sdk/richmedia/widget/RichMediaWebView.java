// Stand-in for the ad SDK's rich-media web view (com.smaato.sdk.richmedia.widget); a() reads its clicked flag.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.webkit.WebView;

public class RichMediaWebView extends WebView {
    public interface Callback {
        void onUrlClicked(String url);

        void handleMraidUrl(String url, boolean clicked);

        void onAdViolation(String violationType, String detail);
    }

    public boolean clicked;

    public RichMediaWebView(Context context) {
        super(context);
    }

    public void resetClickedFlag() {
        clicked = false;
    }

    public static boolean a(RichMediaWebView webView) {
        return webView.clicked;
    }
}
