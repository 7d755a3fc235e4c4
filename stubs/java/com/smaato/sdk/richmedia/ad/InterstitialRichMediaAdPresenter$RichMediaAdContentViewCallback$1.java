// Stand-in for the ad SDK's url-resolve listener inside InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback (com.smaato.sdk.richmedia.ad).
package com.smaato.sdk.richmedia.ad;

public final class InterstitialRichMediaAdPresenter$RichMediaAdContentViewCallback$1 {
    public final InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback this$1;

    public InterstitialRichMediaAdPresenter$RichMediaAdContentViewCallback$1(InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback this$1) {
        this.this$1 = this$1;
    }
}
