// Stand-in for the ad SDK's rewarded load failure (com.smaato.sdk.rewarded): error and ids.
package com.smaato.sdk.rewarded;

public final class RewardedRequestError {
    public final RewardedError error;
    public final String adSpaceId;
    public final String adUnitId;

    public RewardedRequestError(RewardedError error, String adSpaceId, String adUnitId) {
        this.error = error;
        this.adSpaceId = adSpaceId;
        this.adUnitId = adUnitId;
    }
}
