// Stand-in for the ad SDK's MRAID orientation manager (com.smaato.sdk.richmedia.mraid.presenter); a holds the orientation to restore.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.app.Activity;
import android.content.Context;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;

public final class OrientationManager {
    public Integer a;

    public void a(Context context, MraidOrientationProperties properties) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (a == null) {
                a = activity.getRequestedOrientation();
            }
            activity.setRequestedOrientation(properties.forceOrientation);
        }
    }
}
