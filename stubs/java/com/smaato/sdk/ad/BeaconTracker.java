// Stand-in for the ad SDK's beacon (tracking url) caller (com.smaato.sdk.ad).
package com.smaato.sdk.ad;

public interface BeaconTracker {
    Object track(String url);
}
