// Stand-in for the ad SDK's CSM ad presenter (com.smaato.sdk.core.csm) and its load listener.
package com.smaato.sdk.core.csm;

import com.smaato.sdk.core.ad.AdPresenter;

public interface CsmAdPresenter extends AdPresenter {
    interface Listener {
        void onAdLoaded(AdPresenter presenter);

        void onAdFailedToLoad(AdPresenter presenter);
    }
}
