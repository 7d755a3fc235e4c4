// Stand-in for the ad SDK's VAST verification (com.smaato.sdk.video.vast.model): vendor and script urls.
package com.smaato.sdk.video.vast.model;

import java.util.List;

public final class Verification {
    public final String vendor;
    public final List<String> javaScriptResources;

    public Verification(String vendor, List<String> javaScriptResources) {
        this.vendor = vendor;
        this.javaScriptResources = javaScriptResources;
    }
}
