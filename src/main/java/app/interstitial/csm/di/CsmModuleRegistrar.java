/*
 * Registers three factories in a DiRegistry, all under the module's DI name: the interactor
 * provider function, an ImpressionDetector and a StateMachine. CsmAdInteractorProvider and
 * CsmPresenterBuilderFactory later read these entries back under the same name. Registration must
 * happen before either of them is used.
 */
package app.interstitial.csm.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdInteractorProviderFunction;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;

public final class CsmModuleRegistrar implements Consumer<DiRegistry> {

    @NonNull
    public final InterstitialCsmModuleInterface moduleInterface;

    public CsmModuleRegistrar(@NonNull InterstitialCsmModuleInterface moduleInterface) {
        this.moduleInterface = moduleInterface;
    }

    @Override
    public void accept(@NonNull DiRegistry registry) {
        // moduleDiName is called once per registration. It must return the same name each time, or
        // the three entries land in different scopes and the later lookups miss.
        registry.registerFactory(
                moduleInterface.moduleDiName(),
                CsmAdInteractorProviderFunction.class,
                new CsmInteractorFactory(moduleInterface)
        );
        registry.registerFactory(
                moduleInterface.moduleDiName(),
                ImpressionDetector.class,
                ImpressionDetectorFactory.INSTANCE
        );
        registry.registerFactory(
                moduleInterface.moduleDiName(),
                StateMachine.class,
                CsmStateMachineFactory.INSTANCE
        );
    }
}
