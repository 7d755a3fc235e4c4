// Stand-in for the ad SDK's network DI helper (com.smaato.sdk.core.network).
package com.smaato.sdk.core.network;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.core.di.DiConstructor;

public final class DiNetworkLayer {
    public static BeaconTracker getBeaconTrackerFrom(DiConstructor diConstructor) {
        return diConstructor.get(BeaconTracker.class);
    }
}
