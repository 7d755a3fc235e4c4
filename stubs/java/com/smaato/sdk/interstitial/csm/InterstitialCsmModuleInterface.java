// Stand-in for the ad SDK's CSM interstitial module (com.smaato.sdk.interstitial.csm): its DI name.
package com.smaato.sdk.interstitial.csm;

public final class InterstitialCsmModuleInterface {
    public String moduleDiName() {
        return "InterstitialCsmModuleInterface";
    }
}
