// Stand-in for the ad SDK's url-resolve listener inside BannerImageAdPresenter$1 (com.smaato.sdk.image.ad).
package com.smaato.sdk.image.ad;

public final class BannerImageAdPresenter$1$1 {
    public final BannerImageAdPresenter$1 this$1;

    public BannerImageAdPresenter$1$1(BannerImageAdPresenter$1 this$1) {
        this.this$1 = this$1;
    }
}
