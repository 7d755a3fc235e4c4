/*
 * DI factory for the interstitial CSM presenter builder. It wires in the module-scoped interactor
 * provider function, the SMAInterstitialNetworkEvent implementations found by ServiceLoader, a
 * response parser and a logger. CsmPresenterFactoryRegistrar registers it under the shaped CSM
 * presenter name, and CsmPresenterBuilderLookup fetches it by that name.
 */
package app.interstitial.csm.di;

import static com.smaato.sdk.core.log.DiLogLayer.getLoggerFrom;
import static java.util.ServiceLoader.load;

import android.app.Application;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdInteractorProviderFunction;
import com.smaato.sdk.core.csm.CsmAdResponseParser;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterBuilderImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;

public final class CsmPresenterBuilderFactory implements ClassFactory<InterstitialCsmAdPresenterBuilderImpl> {

    @NonNull
    public final InterstitialCsmModuleInterface moduleInterface;

    public CsmPresenterBuilderFactory(@NonNull InterstitialCsmModuleInterface moduleInterface) {
        this.moduleInterface = moduleInterface;
    }

    @NonNull
    @Override
    public InterstitialCsmAdPresenterBuilderImpl get(@NonNull DiConstructor diConstructor) {
        // ServiceLoader searches the Application's class loader and works lazily. Providers
        // declared under META-INF/services are only found and instantiated when the returned
        // loader is iterated. The module-scoped interactor provider function needs
        // CsmModuleRegistrar to have run first.
        return new InterstitialCsmAdPresenterBuilderImpl(
                diConstructor.get(moduleInterface.moduleDiName(), CsmAdInteractorProviderFunction.class),
                load(SMAInterstitialNetworkEvent.class, diConstructor.get(Application.class).getClassLoader()),
                diConstructor.get(CsmAdResponseParser.class),
                getLoggerFrom(diConstructor)
        );
    }
}
