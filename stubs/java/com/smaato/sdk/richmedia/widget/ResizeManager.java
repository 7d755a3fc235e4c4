// Stand-in for the ad SDK's MRAID resize manager (com.smaato.sdk.richmedia.widget); a is the resized view, b closes, c resizes.
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public class ResizeManager {
    public interface Listener {
        void onResizeFailed(String reason);
    }

    public View a;

    public void b(View view) {
    }

    public void c(View view) {
    }
}
