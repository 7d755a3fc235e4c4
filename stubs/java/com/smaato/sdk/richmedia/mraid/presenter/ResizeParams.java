// Stand-in for the ad SDK's MRAID resize parameters (com.smaato.sdk.richmedia.mraid.presenter).
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

public final class ResizeParams {
    public final Rect sourceRect;
    public final Rect targetRect;

    public ResizeParams(Rect sourceRect, Rect targetRect) {
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
    }
}
