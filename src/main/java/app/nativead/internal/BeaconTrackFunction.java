/*
 * Adapts a BeaconTracker to a flow Function1, so a stream of beacon URL strings can be mapped
 * through the tracker.
 */
package app.nativead.internal;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.flow.Function1;

public final class BeaconTrackFunction implements Function1<String, Object> {

    public final BeaconTracker beaconTracker;

    public BeaconTrackFunction(BeaconTracker beaconTracker) {
        this.beaconTracker = beaconTracker;
    }

    @Override
    public Object apply(String beaconUrl) {
        // Returns whatever track yields, typed as Object for the flow.
        return beaconTracker.track(beaconUrl);
    }
}
