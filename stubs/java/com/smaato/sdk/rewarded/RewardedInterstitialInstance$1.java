// Stand-in for the ad SDK's load listener (anonymous class 1) of RewardedInterstitialInstance (com.smaato.sdk.rewarded).
package com.smaato.sdk.rewarded;

public final class RewardedInterstitialInstance$1 {
    public final RewardedInterstitialInstance this$0;

    public RewardedInterstitialInstance$1(RewardedInterstitialInstance this$0) {
        this.this$0 = this$0;
    }
}
