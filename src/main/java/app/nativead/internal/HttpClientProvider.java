/*
 * Provider whose get always returns a fixed message string naming the somaHttpClient binding and
 * saying it returned null.
 */
package app.nativead.internal;

import com.smaato.sdk.inject.Provider;

public final class HttpClientProvider implements Provider {

    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    @Override
    public Object get() {
        return "com.smaato.sdk.nativead.NativeAdComponent.Bindings.somaHttpClient(com.smaato.sdk.SdkBase) returned null value";
    }
}
