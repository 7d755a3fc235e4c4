// Stand-in for the ad SDK's OM video resource mapper (com.smaato.sdk.openmeasurement): keeps its key.
package com.smaato.sdk.openmeasurement;

public final class OMVideoResourceMapper {
    public final String key;

    public OMVideoResourceMapper(String key) {
        this.key = key;
    }
}
