// Stand-in for the ad SDK's static image ad view (com.smaato.sdk.image.ui): a frame with a progress flag.
package com.smaato.sdk.image.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class StaticImageAdContentView extends FrameLayout {
    public boolean progressIndicatorShown = true;

    public StaticImageAdContentView(Context context) {
        super(context);
    }

    public void showProgressIndicator(boolean show) {
        progressIndicatorShown = show;
    }
}
