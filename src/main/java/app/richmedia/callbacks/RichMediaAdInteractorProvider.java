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

/**
 * Builds a new RichMediaAdInteractor for each RichMediaAdObject it receives. Its collaborators
 * come from the DI container supplied at construction.
 */
public final class RichMediaAdInteractorProvider implements DiRichMediaAdLayer.RichMediaAdInteractorProviderFunction {
    public final DiConstructor diConstructor;
    public final String stateMachineName;

    public RichMediaAdInteractorProvider(DiConstructor diConstructor, String str) {
        this.diConstructor = diConstructor;
        this.stateMachineName = str;
    }

    @Override
    public final Object apply(Object obj) {
        DiConstructor diConstructor = this.diConstructor;
        String str = this.stateMachineName;
        RichMediaAdObject richMediaAdObject = (RichMediaAdObject) obj;
        // The StateMachine is looked up under stateMachineName. The ImpressionDetector always
        // comes from the fixed name shown here, whatever stateMachineName holds.
        RichMediaAdInteractor richMediaAdInteractor = new RichMediaAdInteractor(diConstructor.get(Logger.class), richMediaAdObject, DiNetworkLayer.getBeaconTrackerFrom(diConstructor), diConstructor.get(str, StateMachine.class), diConstructor.get(LinkResolver.class), diConstructor.get(AdQualityViolationReporter.class), diConstructor.get(OneTimeActionFactory.class), diConstructor.get("RichMediaModuleInterfacebannerRichMedia", ImpressionDetector.class));
        return richMediaAdInteractor;
    }
}
