// Stand-in for the ad SDK's anonymous class 1 of BannerImageAdPresenter (com.smaato.sdk.image.ad).
package com.smaato.sdk.image.ad;

public final class BannerImageAdPresenter$1 {
    public final BannerImageAdPresenter this$0;

    public BannerImageAdPresenter$1(BannerImageAdPresenter this$0) {
        this.this$0 = this$0;
    }
}
