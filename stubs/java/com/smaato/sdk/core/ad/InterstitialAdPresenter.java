// Stand-in for the ad SDK's interstitial ad presenter (com.smaato.sdk.core.ad).
package com.smaato.sdk.core.ad;

public interface InterstitialAdPresenter extends AdPresenter {
    interface Listener extends AdPresenter.Listener {
        void onClose(AdPresenter presenter);

        void onAdUnload(AdPresenter presenter);
    }
}
