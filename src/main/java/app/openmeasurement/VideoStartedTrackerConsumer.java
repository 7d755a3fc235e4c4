/*
 * Captures a duration and a volume and, when applied, starts tracking on an OM video tracker with
 * them. It is the tracker-level twin of VideoStartConsumer, which calls VideoEvents.start
 * directly.
 */
package app.openmeasurement;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;

/**
 * Forwards duration and volume to trackStarted, in that order.
 */
public final class VideoStartedTrackerConsumer implements Consumer<OMVideoViewabilityTracker> {
    public final float duration;
    public final float volume;

    public VideoStartedTrackerConsumer(float duration, float volume) {
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public void accept(OMVideoViewabilityTracker omVideoViewabilityTracker) {
        omVideoViewabilityTracker.trackStarted(duration, volume);
    }
}
