// Stand-in for the ad SDK's CSM interstitial presenter builder (com.smaato.sdk.interstitial.csm): keeps its parts.
package com.smaato.sdk.interstitial.csm;

import com.smaato.sdk.core.csm.CsmAdInteractorProviderFunction;
import com.smaato.sdk.core.csm.CsmAdResponseParser;
import com.smaato.sdk.core.log.Logger;

public final class InterstitialCsmAdPresenterBuilderImpl {
    public final CsmAdInteractorProviderFunction interactorProvider;
    public final Iterable<SMAInterstitialNetworkEvent> networkEvents;
    public final CsmAdResponseParser responseParser;
    public final Logger logger;

    public InterstitialCsmAdPresenterBuilderImpl(CsmAdInteractorProviderFunction interactorProvider,
                                                 Iterable<SMAInterstitialNetworkEvent> networkEvents,
                                                 CsmAdResponseParser responseParser, Logger logger) {
        this.interactorProvider = interactorProvider;
        this.networkEvents = networkEvents;
        this.responseParser = responseParser;
        this.logger = logger;
    }
}
