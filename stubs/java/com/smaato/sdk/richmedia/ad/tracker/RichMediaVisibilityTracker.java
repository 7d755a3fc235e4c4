// Stand-in for the ad SDK's rich-media visibility tracker (com.smaato.sdk.richmedia.ad.tracker).
package com.smaato.sdk.richmedia.ad.tracker;

public interface RichMediaVisibilityTracker {
    void destroy();
}
