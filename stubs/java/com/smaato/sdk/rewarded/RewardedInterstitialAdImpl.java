// Stand-in for the ad SDK's rewarded ad (com.smaato.sdk.rewarded): keeps its parts; b reads its listener.
package com.smaato.sdk.rewarded;

import android.app.Application;
import android.os.Handler;

import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.rewarded.repository.RetainedAdPresenterRepository;

public final class RewardedInterstitialAdImpl extends RewardedInterstitialAd {
    public final Application application;
    public final Handler handler;
    public final Logger logger;
    public final RewardedAdPresenter presenter;
    public final EventListener listener;
    public final RetainedAdPresenterRepository repository;
    public final Supplier keySupplier;

    public RewardedInterstitialAdImpl(Application application, Handler handler, Logger logger, RewardedAdPresenter presenter,
                                      EventListener listener, RetainedAdPresenterRepository repository, Supplier keySupplier) {
        this.application = application;
        this.handler = handler;
        this.logger = logger;
        this.presenter = presenter;
        this.listener = listener;
        this.repository = repository;
        this.keySupplier = keySupplier;
    }

    public static EventListener b(RewardedInterstitialAdImpl ad) {
        return ad.listener;
    }
}
