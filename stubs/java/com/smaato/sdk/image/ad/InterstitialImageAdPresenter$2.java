// Stand-in for the ad SDK's view attach listener (anonymous class 2) of InterstitialImageAdPresenter (com.smaato.sdk.image.ad).
package com.smaato.sdk.image.ad;

public final class InterstitialImageAdPresenter$2 {
    public final InterstitialImageAdPresenter this$0;

    public InterstitialImageAdPresenter$2(InterstitialImageAdPresenter this$0) {
        this.this$0 = this$0;
    }
}
