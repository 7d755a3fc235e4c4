// Stand-in for the ad SDK's OM video tracker (com.smaato.sdk.openmeasurement): keeps its parts and what it was told.
package com.smaato.sdk.openmeasurement;

import android.view.View;

import com.iab.omid.library.smaato.adsession.Partner;
import com.smaato.sdk.core.analytics.VideoViewabilityTracker;

import java.util.Map;

public final class OMVideoViewabilityTracker implements VideoViewabilityTracker {
    public final Partner partner;
    public final String omidJs;
    public final String customReferenceData;
    public final OMVideoResourceMapper resourceMapper;
    public View adView;
    public Map friendlyObstructions;
    public VideoProps videoProps;
    public float duration;
    public float volume;

    public OMVideoViewabilityTracker(Partner partner, String omidJs, String customReferenceData,
                                     OMVideoResourceMapper resourceMapper) {
        this.partner = partner;
        this.omidJs = omidJs;
        this.customReferenceData = customReferenceData;
        this.resourceMapper = resourceMapper;
    }

    public void registerAdView(View view, Map friendlyObstructions) {
        this.adView = view;
        this.friendlyObstructions = friendlyObstructions;
    }

    public void trackLoaded(VideoProps videoProps) {
        this.videoProps = videoProps;
    }

    public void trackStarted(float duration, float volume) {
        this.duration = duration;
        this.volume = volume;
    }

    public void trackPlayerVolumeChanged(float volume) {
        this.volume = volume;
    }
}
