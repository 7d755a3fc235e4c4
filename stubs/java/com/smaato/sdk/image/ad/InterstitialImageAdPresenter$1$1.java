// Stand-in for the ad SDK's url-resolve listener inside InterstitialImageAdPresenter$1 (com.smaato.sdk.image.ad).
package com.smaato.sdk.image.ad;

public final class InterstitialImageAdPresenter$1$1 {
    public final InterstitialImageAdPresenter$1 this$1;

    public InterstitialImageAdPresenter$1$1(InterstitialImageAdPresenter$1 this$1) {
        this.this$1 = this$1;
    }
}
