/*
 * Provider whose get always returns a fixed message string naming the beaconTracker binding and
 * saying it returned null, not a tracker.
 */
package app.nativead.internal;

import com.smaato.sdk.inject.Provider;

public final class BeaconTrackerProvider implements Provider {

    public static final BeaconTrackerProvider INSTANCE = new BeaconTrackerProvider();

    @Override
    public Object get() {
        return "com.smaato.sdk.nativead.NativeAdComponent.Bindings.beaconTracker(com.smaato.sdk.SdkBase) returned null value";
    }
}
