// Stand-in for the ad SDK's MRAID orientation properties (com.smaato.sdk.richmedia.mraid.dataprovider).
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidOrientationProperties {
    public final int forceOrientation;

    public MraidOrientationProperties(int forceOrientation) {
        this.forceOrientation = forceOrientation;
    }
}
