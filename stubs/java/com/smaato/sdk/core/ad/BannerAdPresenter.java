// Stand-in for the ad SDK's banner ad presenter (com.smaato.sdk.core.ad).
package com.smaato.sdk.core.ad;

public interface BannerAdPresenter extends AdPresenter {
    interface Listener extends AdPresenter.Listener {
        void onAdExpanded(AdPresenter presenter);

        void onAdUnload(AdPresenter presenter);
    }
}
