// Stand-in for the ad SDK's video ad interactor (com.smaato.sdk.video.ad): keeps its parts.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.OneTimeActionFactory;
import com.smaato.sdk.core.util.StateMachine;

public final class VideoAdInteractor {
    public final Logger logger;
    public final VideoAdObject adObject;
    public final StateMachine stateMachine;
    public final OneTimeActionFactory oneTimeActionFactory;

    public VideoAdInteractor(Logger logger, VideoAdObject adObject, StateMachine stateMachine,
                             OneTimeActionFactory oneTimeActionFactory) {
        this.logger = logger;
        this.adObject = adObject;
        this.stateMachine = stateMachine;
        this.oneTimeActionFactory = oneTimeActionFactory;
    }
}
