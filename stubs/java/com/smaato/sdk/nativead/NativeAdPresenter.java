// Stand-in for the ad SDK's native ad presenter (com.smaato.sdk.nativead); f starts a load.
package com.smaato.sdk.nativead;

import com.smaato.sdk.sys.Lifecycle;

public final class NativeAdPresenter implements Lifecycle.Observer {
    public NativeAdRequest request;
    public NativeAd.Listener listener;

    public void f(NativeAdRequest request, NativeAd.Listener listener) {
        this.request = request;
        this.listener = listener;
    }
}
