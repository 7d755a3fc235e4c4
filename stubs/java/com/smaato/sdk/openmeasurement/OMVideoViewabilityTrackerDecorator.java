// Stand-in for the ad SDK's logging wrapper of the OM video tracker (com.smaato.sdk.openmeasurement).
package com.smaato.sdk.openmeasurement;

import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.log.Logger;

public final class OMVideoViewabilityTrackerDecorator implements VideoViewabilityTracker {
    public final Logger logger;
    public final OMVideoViewabilityTracker tracker;

    public OMVideoViewabilityTrackerDecorator(Logger logger, OMVideoViewabilityTracker tracker) {
        this.logger = logger;
        this.tracker = tracker;
    }
}
