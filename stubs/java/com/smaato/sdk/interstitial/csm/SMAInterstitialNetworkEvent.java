// Stand-in for the ad SDK's CSM network adapter (com.smaato.sdk.interstitial.csm), found through ServiceLoader.
package com.smaato.sdk.interstitial.csm;

public interface SMAInterstitialNetworkEvent {
    String getNetworkName();
}
