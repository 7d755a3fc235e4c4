// Stand-in for the ad SDK's rect helpers (com.smaato.sdk.richmedia.util): dp to px by screen density.
package com.smaato.sdk.richmedia.util;

import android.content.Context;
import android.graphics.Rect;

public final class RectUtils {
    public static Rect mapToPx(Context context, Rect dpRect) {
        float density = context.getResources().getDisplayMetrics().density;
        return new Rect(Math.round(dpRect.left * density), Math.round(dpRect.top * density),
                Math.round(dpRect.right * density), Math.round(dpRect.bottom * density));
    }
}
