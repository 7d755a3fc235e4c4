/*
 * Captures one VideoProps object and, when applied, passes it as is to the OM tracker's
 * trackLoaded. Unlike VideoLoadedConsumer, it builds no VAST properties from isSkippable and
 * skipOffset itself.
 */
package app.openmeasurement;

import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;

/**
 * Forwards the captured video props to the OM tracker's trackLoaded.
 */
public final class VideoLoadedTrackerConsumer implements Consumer<OMVideoViewabilityTracker> {

    public final VideoViewabilityTracker.VideoProps videoProps;

    public VideoLoadedTrackerConsumer(VideoViewabilityTracker.VideoProps videoProps) {
        this.videoProps = videoProps;
    }

    @Override
    public void accept(OMVideoViewabilityTracker omVideoViewabilityTracker) {
        omVideoViewabilityTracker.trackLoaded(videoProps);
    }
}
