// Stand-in for the ad SDK's view attach listener (anonymous class 1) of InterstitialRichMediaAdPresenter (com.smaato.sdk.richmedia.ad).
package com.smaato.sdk.richmedia.ad;

public final class InterstitialRichMediaAdPresenter$1 {
    public final InterstitialRichMediaAdPresenter this$0;

    public InterstitialRichMediaAdPresenter$1(InterstitialRichMediaAdPresenter this$0) {
        this.this$0 = this$0;
    }
}
