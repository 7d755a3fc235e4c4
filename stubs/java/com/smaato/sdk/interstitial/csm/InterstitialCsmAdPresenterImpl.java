// Stand-in for the ad SDK's CSM interstitial presenter (com.smaato.sdk.interstitial.csm): keeps its parts.
package com.smaato.sdk.interstitial.csm;

import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.log.Logger;

public final class InterstitialCsmAdPresenterImpl implements InterstitialCsmAdPresenter {
    public final CsmAdInteractor interactor;
    public final Logger logger;
    public final SMAInterstitialNetworkEvent networkEvent;
    public boolean released;

    public InterstitialCsmAdPresenterImpl(CsmAdInteractor interactor, Logger logger, SMAInterstitialNetworkEvent networkEvent) {
        this.interactor = interactor;
        this.logger = logger;
        this.networkEvent = networkEvent;
    }

    @Override
    public void release() {
        released = true;
    }
}
