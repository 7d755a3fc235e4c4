/*
 * Builds an ImageAdInteractor for each ImageAdObject it receives, pulling every other dependency
 * from the DiConstructor held since construction. The state machine is looked up under the name
 * given to the constructor, while the impression detector is always looked up under the fixed name
 * ImageModuleInterfacebannerImage.
 */
package app.image.presenters;

import com.smaato.sdk.core.deeplink.LinkResolver;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.DiNetworkLayer;
import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.OneTimeActionFactory;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.image.ad.DiImageAdLayer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.ImageAdObject;

public final class ImageAdInteractorFactory implements DiImageAdLayer.ImageAdInteractorProviderFunction {
  public final DiConstructor container;
  public final String stateMachineName;

  public Object apply(Object v) {
    // The container is queried anew for all six dependencies on each apply call, not once at
    // construction; a non-ImageAdObject argument fails the cast.
    return new ImageAdInteractor(container.get(Logger.class), (ImageAdObject) v, DiNetworkLayer.getBeaconTrackerFrom(container), container.get(stateMachineName, StateMachine.class), container.get(LinkResolver.class), container.get(OneTimeActionFactory.class), container.get("ImageModuleInterfacebannerImage", ImpressionDetector.class));
  }

  public ImageAdInteractorFactory(DiConstructor container, String stateMachineName) {
    this.container = container;
    this.stateMachineName = stateMachineName;
  }
}
