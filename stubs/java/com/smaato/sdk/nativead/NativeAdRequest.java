// Stand-in for the ad SDK's native ad request (com.smaato.sdk.nativead).
package com.smaato.sdk.nativead;

public final class NativeAdRequest {
    private final String adSpaceId;

    public NativeAdRequest(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public String adSpaceId() {
        return adSpaceId;
    }
}
