// Stand-in for the ad SDK's anonymous class 1 of InterstitialImageAdPresenter (com.smaato.sdk.image.ad).
package com.smaato.sdk.image.ad;

public final class InterstitialImageAdPresenter$1 {
    public final InterstitialImageAdPresenter this$0;

    public InterstitialImageAdPresenter$1(InterstitialImageAdPresenter this$0) {
        this.this$0 = this$0;
    }
}
