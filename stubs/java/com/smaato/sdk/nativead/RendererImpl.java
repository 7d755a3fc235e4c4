// Stand-in for the ad SDK's native ad renderer (com.smaato.sdk.nativead): a is the rendered ad.
package com.smaato.sdk.nativead;

public final class RendererImpl {
    public final NativeAd a;

    public RendererImpl(NativeAd a) {
        this.a = a;
    }
}
