// Stand-in for the ad SDK's network event listener (anonymous class 1) of InterstitialCsmAdImpl (com.smaato.sdk.interstitial.csm).
package com.smaato.sdk.interstitial.csm;

public final class InterstitialCsmAdImpl$1 {
    public final InterstitialCsmAdImpl this$0;

    public InterstitialCsmAdImpl$1(InterstitialCsmAdImpl this$0) {
        this.this$0 = this$0;
    }
}
