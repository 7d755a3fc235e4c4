/*
 * Provider whose get always returns a fixed message string naming the intentLauncher binding and
 * saying it returned null.
 */
package app.nativead.internal;

import com.smaato.sdk.inject.Provider;

public final class IntentLauncherProvider implements Provider {

    public static final IntentLauncherProvider INSTANCE = new IntentLauncherProvider();

    @Override
    public Object get() {
        return "com.smaato.sdk.nativead.NativeAdComponent.Bindings.intentLauncher(com.smaato.sdk.SdkBase) returned null value";
    }
}
