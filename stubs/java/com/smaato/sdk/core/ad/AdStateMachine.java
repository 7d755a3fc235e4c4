// Stand-in for the ad SDK's ad state machine events and states (com.smaato.sdk.core.ad).
package com.smaato.sdk.core.ad;

public final class AdStateMachine {
    public enum Event {
        CLICK
    }

    public enum State {
        IMPRESSED, TO_BE_DELETED
    }
}
