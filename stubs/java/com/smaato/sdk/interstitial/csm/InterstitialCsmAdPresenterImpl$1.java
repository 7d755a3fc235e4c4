// Stand-in for the ad SDK's network event listener (anonymous class 1) of InterstitialCsmAdPresenterImpl (com.smaato.sdk.interstitial.csm).
package com.smaato.sdk.interstitial.csm;

public final class InterstitialCsmAdPresenterImpl$1 {
    public final InterstitialCsmAdPresenterImpl this$0;

    public InterstitialCsmAdPresenterImpl$1(InterstitialCsmAdPresenterImpl this$0) {
        this.this$0 = this$0;
    }
}
