// Stand-in for the ad SDK's main-thread scheduler (com.smaato.sdk.util): b cancels a posted action.
package com.smaato.sdk.util;

import android.os.Handler;

public final class MainScheduler {
    public final Handler handler;

    public MainScheduler(Handler handler) {
        this.handler = handler;
    }

    public void b(Runnable action) {
        handler.removeCallbacks(action);
    }
}
