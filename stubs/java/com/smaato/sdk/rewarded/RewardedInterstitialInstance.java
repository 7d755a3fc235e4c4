// Stand-in for the ad SDK's rewarded module instance (com.smaato.sdk.rewarded): keeps its parts; a..d read them.
package com.smaato.sdk.rewarded;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.ad.FullscreenAdDimensionMapper;
import com.smaato.sdk.core.ad.SharedKeyValuePairsHolder;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.repository.AdRepository;

public final class RewardedInterstitialInstance {
    public final RewardedFactory rewardedFactory;
    public final AdRepository adRepository;
    public final RewardedAdErrorMapper errorMapper;
    public final SdkConfiguration sdkConfiguration;
    public final SharedKeyValuePairsHolder keyValuePairsHolder;
    public final FullscreenAdDimensionMapper dimensionMapper;
    public final Application application;
    public final Logger logger;

    public RewardedInterstitialInstance(RewardedFactory rewardedFactory, AdRepository adRepository,
                                        RewardedAdErrorMapper errorMapper, SdkConfiguration sdkConfiguration,
                                        SharedKeyValuePairsHolder keyValuePairsHolder,
                                        FullscreenAdDimensionMapper dimensionMapper, Application application, Logger logger) {
        this.rewardedFactory = rewardedFactory;
        this.adRepository = adRepository;
        this.errorMapper = errorMapper;
        this.sdkConfiguration = sdkConfiguration;
        this.keyValuePairsHolder = keyValuePairsHolder;
        this.dimensionMapper = dimensionMapper;
        this.application = application;
        this.logger = logger;
    }

    public static AdRepository a(RewardedInterstitialInstance instance) {
        return instance.adRepository;
    }

    public static Logger b(RewardedInterstitialInstance instance) {
        return instance.logger;
    }

    public static RewardedFactory c(RewardedInterstitialInstance instance) {
        return instance.rewardedFactory;
    }

    public static Application d(RewardedInterstitialInstance instance) {
        return instance.application;
    }
}
