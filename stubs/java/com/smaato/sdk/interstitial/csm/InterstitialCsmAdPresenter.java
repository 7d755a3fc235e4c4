// Stand-in for the ad SDK's CSM interstitial presenter (com.smaato.sdk.interstitial.csm) and its listener.
package com.smaato.sdk.interstitial.csm;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenter;

public interface InterstitialCsmAdPresenter extends CsmAdPresenter {
    void release();

    interface Listener {
        void onAdOpened(AdPresenter presenter);

        void onAdClicked(AdPresenter presenter);

        void onAdImpressed(AdPresenter presenter);

        void onAdClosed(AdPresenter presenter);

        void onTTLExpired(AdPresenter presenter);
    }
}
