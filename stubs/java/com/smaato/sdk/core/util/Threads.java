// Stand-in for the ad SDK's thread helpers (com.smaato.sdk.core.util): the Android main looper.
package com.smaato.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    public static void runOnUi(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            newUiHandler().post(action);
        }
    }

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }

    public static Handler newUiHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
