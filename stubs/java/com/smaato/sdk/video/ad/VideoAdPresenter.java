// Stand-in for the ad SDK's video ad presenter (com.smaato.sdk.video.ad); g, i, m are its delete and TTL hooks.
package com.smaato.sdk.video.ad;

public class VideoAdPresenter {
    public void g() {
    }

    public void i() {
    }

    public void m() {
    }
}
