// Stand-in for the ad SDK's rich-media web view (com.smaato.sdk.richmedia.widget); a() reads its clicked flag.
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView {
    public interface Callback {
        void onUrlClicked(String url);

        void handleMraidUrl(String url, boolean clicked);

        void onAdViolation(String violationType, String detail);
    }

    public boolean clicked;

    public void resetClickedFlag() {
        clicked = false;
    }

    public static boolean a(RichMediaWebView webView) {
        return webView.clicked;
    }
}
