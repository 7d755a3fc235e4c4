// Stand-in for the ad SDK's MRAID command listener (anonymous class 1) of MraidPresenterImpl (com.smaato.sdk.richmedia.mraid.presenter).
package com.smaato.sdk.richmedia.mraid.presenter;

public final class MraidPresenterImpl$1 {
    public final MraidPresenterImpl this$0;

    public MraidPresenterImpl$1(MraidPresenterImpl this$0) {
        this.this$0 = this$0;
    }
}
