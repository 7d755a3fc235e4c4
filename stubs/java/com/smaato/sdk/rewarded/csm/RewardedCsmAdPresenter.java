// Stand-in for the ad SDK's rewarded CSM ad presenter (com.smaato.sdk.rewarded.csm).
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.ad.AdPresenter;

public interface RewardedCsmAdPresenter extends AdPresenter {
}
