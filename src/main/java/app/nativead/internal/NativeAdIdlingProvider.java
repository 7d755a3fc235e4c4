/*
 * Provider whose get always returns a fixed message string saying the nativeAdIdling provider
 * returned null.
 */
package app.nativead.internal;

import com.smaato.sdk.inject.Provider;

public final class NativeAdIdlingProvider implements Provider {

    public static final NativeAdIdlingProvider INSTANCE = new NativeAdIdlingProvider();

    @Override
    public Object get() {
        return "'nativeAdIdling' provider returned null value";
    }
}
