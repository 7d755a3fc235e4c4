// Stand-in for the ad SDK's CSM state machine factory (com.smaato.sdk.core.csm).
package com.smaato.sdk.core.csm;

import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.util.StateMachine;

public final class CsmAdStateMachine {
    public static StateMachine<AdStateMachine.Event, AdStateMachine.State> newInstance() {
        return new StateMachine<>();
    }
}
