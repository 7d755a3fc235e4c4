// Stand-in for the ad SDK's image ad interactor (com.smaato.sdk.image.ad): keeps its parts.
package com.smaato.sdk.image.ad;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.core.deeplink.LinkResolver;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.OneTimeActionFactory;
import com.smaato.sdk.core.util.StateMachine;

public final class ImageAdInteractor {
    public final Logger logger;
    public final ImageAdObject adObject;
    public final BeaconTracker beaconTracker;
    public final StateMachine stateMachine;
    public final LinkResolver linkResolver;
    public final OneTimeActionFactory oneTimeActionFactory;
    public final ImpressionDetector impressionDetector;

    public ImageAdInteractor(Logger logger, ImageAdObject adObject, BeaconTracker beaconTracker, StateMachine stateMachine,
                             LinkResolver linkResolver, OneTimeActionFactory oneTimeActionFactory,
                             ImpressionDetector impressionDetector) {
        this.logger = logger;
        this.adObject = adObject;
        this.beaconTracker = beaconTracker;
        this.stateMachine = stateMachine;
        this.linkResolver = linkResolver;
        this.oneTimeActionFactory = oneTimeActionFactory;
        this.impressionDetector = impressionDetector;
    }
}
