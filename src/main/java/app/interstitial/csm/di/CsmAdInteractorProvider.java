/*
 * Builds a new CsmAdInteractor each time it is applied to a CsmAdObject, taking the other
 * collaborators from the held DiConstructor. The StateMachine and ImpressionDetector are looked up
 * under the module's DI name. CsmModuleRegistrar's registrations for that name must therefore
 * exist before apply is called.
 */
package app.interstitial.csm.di;

import static com.smaato.sdk.core.log.DiLogLayer.getLoggerFrom;
import static com.smaato.sdk.core.network.DiNetworkLayer.getBeaconTrackerFrom;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.csm.CsmAdInteractorProviderFunction;
import com.smaato.sdk.core.csm.CsmAdObject;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.OneTimeActionFactory;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;

public final class CsmAdInteractorProvider implements CsmAdInteractorProviderFunction {

    /**
     * Supplies the DI name that scopes the module-specific lookups in apply.
     */
    @NonNull
    public final InterstitialCsmModuleInterface moduleInterface;
    @NonNull
    public final DiConstructor diConstructor;

    public CsmAdInteractorProvider(@NonNull InterstitialCsmModuleInterface moduleInterface,
                                   @NonNull DiConstructor diConstructor) {
        this.moduleInterface = moduleInterface;
        this.diConstructor = diConstructor;
    }

    @NonNull
    @Override
    public CsmAdInteractor apply(@NonNull CsmAdObject csmAdObject) {
        // The logger, beacon tracker and OneTimeActionFactory are resolved without a name. Every
        // call to apply repeats all five lookups rather than caching them.
        return new CsmAdInteractor(
                getLoggerFrom(diConstructor),
                csmAdObject,
                getBeaconTrackerFrom(diConstructor),
                diConstructor.get(moduleInterface.moduleDiName(), StateMachine.class),
                diConstructor.get(OneTimeActionFactory.class),
                diConstructor.get(moduleInterface.moduleDiName(), ImpressionDetector.class)
        );
    }
}
