// Stand-in for the ad SDK's visibility tracker (com.smaato.sdk.core.tracker).
package com.smaato.sdk.core.tracker;

public interface VisibilityTracker {
    void destroy();
}
