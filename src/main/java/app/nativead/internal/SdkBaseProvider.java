/*
 * Provider whose get always returns a fixed message string saying the sdkBase provider returned
 * null.
 */
package app.nativead.internal;

import com.smaato.sdk.inject.Provider;

public final class SdkBaseProvider implements Provider {

    public static final SdkBaseProvider INSTANCE = new SdkBaseProvider();

    @Override
    public Object get() {
        return "'sdkBase' provider returned null value";
    }
}
