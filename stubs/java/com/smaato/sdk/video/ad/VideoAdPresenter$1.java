// Stand-in for the ad SDK's state listener (anonymous class 1) of VideoAdPresenter (com.smaato.sdk.video.ad).
package com.smaato.sdk.video.ad;

public final class VideoAdPresenter$1 {
    public final VideoAdPresenter this$0;

    public VideoAdPresenter$1(VideoAdPresenter this$0) {
        this.this$0 = this$0;
    }
}
