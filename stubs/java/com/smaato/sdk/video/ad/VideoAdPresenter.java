// Stand-in for the ad SDK's video ad presenter (com.smaato.sdk.video.ad); g, i, m are its delete and TTL hooks.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.AdPresenter;

public class VideoAdPresenter implements AdPresenter {
    public void g() {
    }

    public void i() {
    }

    public void m() {
    }
}
