/*
 * Provider whose get always returns a fixed message string naming the linkResolver binding and
 * saying it returned null.
 */
package app.nativead.internal;

import com.smaato.sdk.inject.Provider;

public final class LinkResolverProvider implements Provider {

    public static final LinkResolverProvider INSTANCE = new LinkResolverProvider();

    @Override
    public Object get() {
        return "com.smaato.sdk.nativead.NativeAdComponent.Bindings.linkResolver(com.smaato.sdk.SdkBase) returned null value";
    }
}
