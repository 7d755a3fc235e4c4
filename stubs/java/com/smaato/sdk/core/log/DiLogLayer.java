// Stand-in for the ad SDK's logging DI helper (com.smaato.sdk.core.log).
package com.smaato.sdk.core.log;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiLogLayer {
    public static Logger getLoggerFrom(DiConstructor diConstructor) {
        return diConstructor.get(Logger.class);
    }
}
