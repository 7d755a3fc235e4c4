/*
 * Creates the interstitial CSM ad loader plugin. It passes in the name shaper from DI and a lookup
 * that finds presenter builders by name in the same DiConstructor.
 */
package app.interstitial.csm.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.ad.AdPresenterNameShaper;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdLoaderPlugin;

public final class CsmAdLoaderPluginFactory implements ClassFactory<InterstitialCsmAdLoaderPlugin> {

    /**
     * The factory holds no state, so this one shared instance serves every caller.
     */
    public static final CsmAdLoaderPluginFactory INSTANCE = new CsmAdLoaderPluginFactory();

    @NonNull
    @Override
    public InterstitialCsmAdLoaderPlugin get(@NonNull DiConstructor diConstructor) {
        return new InterstitialCsmAdLoaderPlugin(
                diConstructor.get(AdPresenterNameShaper.class),
                new CsmPresenterBuilderLookup(diConstructor)
        );
    }
}
