// Stand-in for the ad SDK's static logger (com.smaato.sdk.log): writes to the Android log.
package com.smaato.sdk.log;

import android.util.Log;

public final class Logger {
    public static void e(String message) {
        Log.e("SmaatoSDK", message);
    }
}
