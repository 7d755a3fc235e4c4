// Stand-in for the ad SDK's rewarded CSM ad (com.smaato.sdk.rewarded.csm): keeps its parts.
package com.smaato.sdk.rewarded.csm;

import android.os.Handler;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

public final class RewardedCsmAdImpl extends RewardedInterstitialAd {
    public final Handler handler;
    public final Logger logger;
    public final RewardedCsmAdPresenter presenter;
    public final EventListener listener;

    public RewardedCsmAdImpl(Handler handler, Logger logger, RewardedCsmAdPresenter presenter, EventListener listener) {
        this.handler = handler;
        this.logger = logger;
        this.presenter = presenter;
        this.listener = listener;
    }
}
