// Stand-in for the ad SDK's CSM ad interactor (com.smaato.sdk.core.csm): keeps its parts.
package com.smaato.sdk.core.csm;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.OneTimeActionFactory;
import com.smaato.sdk.core.util.StateMachine;

public final class CsmAdInteractor {
    public final Logger logger;
    public final CsmAdObject adObject;
    public final BeaconTracker beaconTracker;
    public final StateMachine stateMachine;
    public final OneTimeActionFactory oneTimeActionFactory;
    public final ImpressionDetector impressionDetector;

    public CsmAdInteractor(Logger logger, CsmAdObject adObject, BeaconTracker beaconTracker, StateMachine stateMachine,
                           OneTimeActionFactory oneTimeActionFactory, ImpressionDetector impressionDetector) {
        this.logger = logger;
        this.adObject = adObject;
        this.beaconTracker = beaconTracker;
        this.stateMachine = stateMachine;
        this.oneTimeActionFactory = oneTimeActionFactory;
        this.impressionDetector = impressionDetector;
    }

    public CsmAdObject getAdObject() {
        return adObject;
    }
}
