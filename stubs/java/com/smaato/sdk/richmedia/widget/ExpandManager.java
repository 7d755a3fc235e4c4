// Stand-in for the ad SDK's MRAID expand manager (com.smaato.sdk.richmedia.widget); e handles a key of the expanded dialog.
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

public class ExpandManager {
    public interface Listener {
        void onExpanded(View closeButton);
    }

    public void e(Listener listener, ClosableView closableView, DialogInterface dialog, int keyCode, KeyEvent event) {
    }
}
