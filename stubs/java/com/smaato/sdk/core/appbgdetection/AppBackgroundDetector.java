// Stand-in for the ad SDK's app background detector (com.smaato.sdk.core.appbgdetection): the host sets it.
package com.smaato.sdk.core.appbgdetection;

public final class AppBackgroundDetector {
    public boolean appInBackground;

    public boolean isAppInBackground() {
        return appInBackground;
    }
}
