// Stand-in for the ad SDK's web view viewability tracker (com.smaato.sdk.core.analytics).
package com.smaato.sdk.core.analytics;

public interface WebViewViewabilityTracker {
    void trackImpression();
}
