/*
 * Provider whose get always returns a fixed message string naming the expirationChecker binding
 * and saying that it returned null.
 */
package app.nativead.internal;

import com.smaato.sdk.inject.Provider;

public final class ExpirationCheckerProvider implements Provider {

    public static final ExpirationCheckerProvider INSTANCE = new ExpirationCheckerProvider();

    @Override
    public Object get() {
        return "com.smaato.sdk.nativead.NativeAdComponent.Bindings.expirationChecker(com.smaato.sdk.SdkBase) returned null value";
    }
}
