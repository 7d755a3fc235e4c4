// Stand-in for the ad SDK's ad presenter (com.smaato.sdk.core.ad) and its common listener calls.
package com.smaato.sdk.core.ad;

public interface AdPresenter {
    interface Listener {
        void onAdClicked(AdPresenter presenter);

        void onAdImpressed(AdPresenter presenter);

        void onAdError(AdPresenter presenter);

        void onTTLExpired(AdPresenter presenter);
    }
}
