// Stand-in for the ad SDK's logging wrapper of the OM web view tracker (com.smaato.sdk.openmeasurement).
package com.smaato.sdk.openmeasurement;

import com.smaato.sdk.core.analytics.WebViewViewabilityTracker;
import com.smaato.sdk.core.log.Logger;

public final class OMWebViewViewabilityTrackerDecorator implements WebViewViewabilityTracker {
    public final Logger logger;
    public final OMWebViewViewabilityTracker tracker;

    public OMWebViewViewabilityTrackerDecorator(Logger logger, OMWebViewViewabilityTracker tracker) {
        this.logger = logger;
        this.tracker = tracker;
    }

    @Override
    public void trackImpression() {
        tracker.trackImpression();
    }
}
