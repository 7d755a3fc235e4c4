// Stand-in for the ad SDK's rich-media ad interactor (com.smaato.sdk.richmedia.ad): keeps its parts.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.core.deeplink.LinkResolver;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.OneTimeActionFactory;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;

public final class RichMediaAdInteractor {
    public final Logger logger;
    public final RichMediaAdObject adObject;
    public final BeaconTracker beaconTracker;
    public final StateMachine stateMachine;
    public final LinkResolver linkResolver;
    public final AdQualityViolationReporter violationReporter;
    public final OneTimeActionFactory oneTimeActionFactory;
    public final ImpressionDetector impressionDetector;

    public RichMediaAdInteractor(Logger logger, RichMediaAdObject adObject, BeaconTracker beaconTracker,
                                 StateMachine stateMachine, LinkResolver linkResolver,
                                 AdQualityViolationReporter violationReporter, OneTimeActionFactory oneTimeActionFactory,
                                 ImpressionDetector impressionDetector) {
        this.logger = logger;
        this.adObject = adObject;
        this.beaconTracker = beaconTracker;
        this.stateMachine = stateMachine;
        this.linkResolver = linkResolver;
        this.violationReporter = violationReporter;
        this.oneTimeActionFactory = oneTimeActionFactory;
        this.impressionDetector = impressionDetector;
    }
}
