/*
 * Looks up the AdLoaderPlugin bound under a presenter module's own DI name. It returns whatever
 * DiAdLayer.tryGetOrNull yields, which may be null, as the NullableFunction contract allows.
 */
package app.interstitial.rules;

import com.smaato.sdk.core.ad.AdLoaderPlugin;
import com.smaato.sdk.core.ad.DiAdLayer;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.AdPresenterModuleInterface;
import com.smaato.sdk.core.util.fi.NullableFunction;

public final class AdLoaderPluginFunction implements NullableFunction<AdPresenterModuleInterface, AdLoaderPlugin> {

    public final DiConstructor diConstructor;

    public AdLoaderPluginFunction(DiConstructor diConstructor) {
        this.diConstructor = diConstructor;
    }

    @Override
    public AdLoaderPlugin apply(AdPresenterModuleInterface interstitialModule) {
        // The module must not be null, because its moduleDiName() is read before the lookup, so a
        // null module throws NullPointerException.
        return DiAdLayer.tryGetOrNull(diConstructor, interstitialModule.moduleDiName(), AdLoaderPlugin.class);
    }
}
