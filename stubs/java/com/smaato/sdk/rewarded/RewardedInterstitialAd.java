// Stand-in for the ad SDK's rewarded ad as the app sees it (com.smaato.sdk.rewarded).
package com.smaato.sdk.rewarded;

public abstract class RewardedInterstitialAd {
}
