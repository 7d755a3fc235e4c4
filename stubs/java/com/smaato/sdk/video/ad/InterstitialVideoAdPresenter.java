// Stand-in for the ad SDK's interstitial video presenter (com.smaato.sdk.video.ad): keeps its parts.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.analytics.VideoViewabilityTracker;

public final class InterstitialVideoAdPresenter implements InterstitialAdPresenter {
    public final Object a;
    public final Object b;
    public final VideoViewabilityTracker tracker;
    public final Object c;
    public final Object d;

    public InterstitialVideoAdPresenter(Object a, Object b, VideoViewabilityTracker tracker, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.tracker = tracker;
        this.c = c;
        this.d = d;
    }
}
