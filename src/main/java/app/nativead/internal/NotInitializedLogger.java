/*
 * Stateless task that logs, as an error, that the native ad module is not initialized each time it
 * runs.
 */
package app.nativead.internal;

import com.smaato.sdk.log.Logger;

public final class NotInitializedLogger implements Runnable {

    public static final NotInitializedLogger INSTANCE = new NotInitializedLogger();

    @Override
    public void run() {
        Logger.e("NativeAdModule is not initialized");
    }
}
