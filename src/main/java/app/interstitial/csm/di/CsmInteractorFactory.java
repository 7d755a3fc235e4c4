/*
 * DI factory that produces a CsmAdInteractorProvider tied to the module interface given here and
 * to the DiConstructor passed to get. CsmModuleRegistrar registers it under the module's DI name.
 */
package app.interstitial.csm.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdInteractorProviderFunction;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;

public final class CsmInteractorFactory implements ClassFactory<CsmAdInteractorProviderFunction> {
    @NonNull
    public final InterstitialCsmModuleInterface moduleInterface;

    public CsmInteractorFactory(@NonNull InterstitialCsmModuleInterface moduleInterface) {
        this.moduleInterface = moduleInterface;
    }

    @NonNull
    @Override
    public CsmAdInteractorProviderFunction get(@NonNull DiConstructor diConstructor) {
        // The provider keeps the DiConstructor, so its lookups happen later, once per interactor
        // built.
        return new CsmAdInteractorProvider(
                moduleInterface,
                diConstructor
        );
    }
}
