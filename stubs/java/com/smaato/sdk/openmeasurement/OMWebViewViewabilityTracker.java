// Stand-in for the ad SDK's OM web view tracker (com.smaato.sdk.openmeasurement): keeps its partner and ad view.
package com.smaato.sdk.openmeasurement;

import android.webkit.WebView;

import com.iab.omid.library.smaato.adsession.Partner;
import com.smaato.sdk.core.analytics.WebViewViewabilityTracker;

public final class OMWebViewViewabilityTracker implements WebViewViewabilityTracker {
    public final Partner partner;
    public WebView adView;
    public int impressions;

    public OMWebViewViewabilityTracker(Partner partner) {
        this.partner = partner;
    }

    public void registerAdView(WebView webView) {
        adView = webView;
    }

    public void updateAdView(WebView webView) {
        adView = webView;
    }

    @Override
    public void trackImpression() {
        impressions++;
    }
}
