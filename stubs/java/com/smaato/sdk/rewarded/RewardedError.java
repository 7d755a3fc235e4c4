// Stand-in for the ad SDK's rewarded ad errors (com.smaato.sdk.rewarded).
package com.smaato.sdk.rewarded;

public enum RewardedError {
    INVALID_REQUEST, INTERNAL_ERROR
}
