// Stand-in for the ad SDK's web view client (anonymous class 2) of RichMediaWebView (com.smaato.sdk.richmedia.widget).
package com.smaato.sdk.richmedia.widget;

public final class RichMediaWebView$2 {
    public final RichMediaWebView this$0;

    public RichMediaWebView$2(RichMediaWebView this$0) {
        this.this$0 = this$0;
    }
}
