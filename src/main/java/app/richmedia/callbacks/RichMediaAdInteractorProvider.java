/*
 * Builds a RichMediaAdInteractor for each RichMediaAdObject passed to apply. The ad object comes
 * from the caller, and every other dependency comes from the stored DiConstructor. The
 * StateMachine is looked up under the name given at construction. The ImpressionDetector always
 * uses one fixed name, and the beacon tracker is obtained through DiNetworkLayer.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.deeplink.LinkResolver;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.DiNetworkLayer;
import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.OneTimeActionFactory;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;
import com.smaato.sdk.richmedia.ad.DiRichMediaAdLayer;
import com.smaato.sdk.richmedia.ad.RichMediaAdInteractor;
import com.smaato.sdk.richmedia.ad.RichMediaAdObject;

public final class RichMediaAdInteractorProvider implements DiRichMediaAdLayer.RichMediaAdInteractorProviderFunction {
    public final DiConstructor diConstructor;
    /**
     * This is the key passed with StateMachine.class to diConstructor.get, so it selects which
     * registered machine each interactor drives.
     */
    public final String stateMachineName;

    public RichMediaAdInteractorProvider(DiConstructor diConstructor, String stateMachineName) {
        this.diConstructor = diConstructor;
        this.stateMachineName = stateMachineName;
    }

    @Override
    public final Object apply(Object adObject) {
        RichMediaAdObject richMediaAdObject = (RichMediaAdObject) adObject;
        // Dependencies are resolved on every apply call rather than cached, so each interactor
        // receives whatever the container returns at that moment.
        return new RichMediaAdInteractor(diConstructor.get(Logger.class), richMediaAdObject, DiNetworkLayer.getBeaconTrackerFrom(diConstructor), diConstructor.get(stateMachineName, StateMachine.class), diConstructor.get(LinkResolver.class), diConstructor.get(AdQualityViolationReporter.class), diConstructor.get(OneTimeActionFactory.class), diConstructor.get("RichMediaModuleInterfacebannerRichMedia", ImpressionDetector.class));
    }
}
