/*
 * Holds one volume value and, when applied, hands it unchanged to the OM video tracker's
 * volume-change method.
 */
package app.openmeasurement;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;

/**
 * Tracker-level counterpart of VolumeChangeConsumer for a captured volume.
 */
public final class PlayerVolumeConsumer implements Consumer<OMVideoViewabilityTracker> {
    /**
     * Fixed at construction, so reporting a different volume needs a new consumer; no range check
     * or clamping happens here.
     */
    public final float volume;

    public PlayerVolumeConsumer(float volume) {
        this.volume = volume;
    }

    @Override
    public void accept(OMVideoViewabilityTracker omVideoViewabilityTracker) {
        omVideoViewabilityTracker.trackPlayerVolumeChanged(volume);
    }
}
