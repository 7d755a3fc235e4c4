// Stand-in for the ad SDK's impression detector (com.smaato.sdk.core.tracker): keeps its impression state.
package com.smaato.sdk.core.tracker;

import com.smaato.sdk.core.ad.AdStateMachine;

public final class ImpressionDetector {
    public final AdStateMachine.State impressionState;

    public ImpressionDetector(AdStateMachine.State impressionState) {
        this.impressionState = impressionState;
    }
}
