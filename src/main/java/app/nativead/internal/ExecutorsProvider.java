/*
 * Provider whose get always returns a fixed message string naming the executors binding and saying
 * it returned null.
 */
package app.nativead.internal;

import com.smaato.sdk.inject.Provider;

public final class ExecutorsProvider implements Provider {

    public static final ExecutorsProvider INSTANCE = new ExecutorsProvider();

    @Override
    public Object get() {
        return "com.smaato.sdk.nativead.NativeAdComponent.Bindings.executors(com.smaato.sdk.SdkBase) returned null value";
    }
}
