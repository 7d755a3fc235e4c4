// Stand-in for the ad SDK's Open Measurement plugin (com.smaato.sdk.openmeasurement): its name.
package com.smaato.sdk.openmeasurement;

public final class OMViewabilityPlugin {
    public String getName() {
        return "omid";
    }
}
