/*
 * Provider whose get always returns a fixed message string naming the imageLoader binding and
 * saying it returned null.
 */
package app.nativead.internal;

import com.smaato.sdk.inject.Provider;

public final class ImageLoaderProvider implements Provider {

    public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

    @Override
    public Object get() {
        return "com.smaato.sdk.nativead.NativeAdComponent.Bindings.imageLoader(com.smaato.sdk.SdkBase) returned null value";
    }
}
