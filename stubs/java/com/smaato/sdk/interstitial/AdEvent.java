// Stand-in for the ad SDK's interstitial ad event types (com.smaato.sdk.interstitial).
package com.smaato.sdk.interstitial;

public final class AdEvent {
    public enum Type {
        OPEN, CLICK, CLOSE, ERROR, IMPRESS, TTL_EXPIRED
    }
}
