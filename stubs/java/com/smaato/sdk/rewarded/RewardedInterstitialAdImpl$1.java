// Stand-in for the ad SDK's presenter listener (anonymous class 1) of RewardedInterstitialAdImpl (com.smaato.sdk.rewarded).
package com.smaato.sdk.rewarded;

public final class RewardedInterstitialAdImpl$1 {
    public final RewardedInterstitialAdImpl this$0;

    public RewardedInterstitialAdImpl$1(RewardedInterstitialAdImpl this$0) {
        this.this$0 = this$0;
    }
}
