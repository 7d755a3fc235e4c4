// Stand-in for the ad SDK's rewarded video presenter (com.smaato.sdk.video.ad).
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.RewardedAdPresenter;

public final class RewardedVideoAdPresenter implements RewardedAdPresenter {
}
