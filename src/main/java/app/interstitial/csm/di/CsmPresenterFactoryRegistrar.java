/*
 * Registers the presenter builder factory in a DiRegistry under the name the shaper builds from
 * the CSM format and InterstitialAdPresenter. CsmPresenterBuilderLookup must be given that exact
 * name to find the builder. The factory registered here also depends on the module-scoped entries
 * added by CsmModuleRegistrar.
 */
package app.interstitial.csm.di;

import static com.smaato.sdk.core.ad.AdFormat.CSM;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.ad.AdPresenterNameShaper;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterBuilderImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;

public final class CsmPresenterFactoryRegistrar implements Consumer<DiRegistry> {

    @NonNull
    public final InterstitialCsmModuleInterface moduleInterface;
    @NonNull
    public final AdPresenterNameShaper adPresenterNameShaper;

    public CsmPresenterFactoryRegistrar(
            @NonNull InterstitialCsmModuleInterface moduleInterface,
            @NonNull AdPresenterNameShaper adPresenterNameShaper) {
        this.moduleInterface = moduleInterface;
        this.adPresenterNameShaper = adPresenterNameShaper;
    }

    @Override
    public void accept(@NonNull DiRegistry registry) {
        // The loader plugin gets its own AdPresenterNameShaper from DI. Lookups succeed only if
        // that shaper and this one produce the same name for CSM interstitial presenters.
        registry.registerFactory(
                adPresenterNameShaper.shapeName(CSM, InterstitialAdPresenter.class),
                InterstitialCsmAdPresenterBuilderImpl.class,
                new CsmPresenterBuilderFactory(moduleInterface)
        );
    }
}
