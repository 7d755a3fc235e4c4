// Stand-in for the ad SDK's rewarded ad presenter (com.smaato.sdk.core.ad).
package com.smaato.sdk.core.ad;

public interface RewardedAdPresenter extends AdPresenter {
    interface Listener extends AdPresenter.Listener {
        void onStart(AdPresenter presenter);

        void onCompleted(AdPresenter presenter);

        void onClose(AdPresenter presenter);
    }

    interface OnCloseEnabledListener {
        void onClose(AdPresenter presenter);

        void onCloseEnabled(AdPresenter presenter);
    }
}
