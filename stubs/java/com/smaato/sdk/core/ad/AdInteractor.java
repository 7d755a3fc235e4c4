// Stand-in for the ad SDK's ad interactor (com.smaato.sdk.core.ad) and its TTL listener.
package com.smaato.sdk.core.ad;

public class AdInteractor {
    public interface TtlListener {
        void onTTLExpired(AdInteractor adInteractor);
    }
}
