// Stand-in for the ad SDK's state machine (com.smaato.sdk.core.util): the host drives its events.
package com.smaato.sdk.core.util;

public class StateMachine<E, S> {
    public interface Listener<S> {
        void onStateChanged(S oldValue, S newValue, Metadata metadata);
    }

    public void onEvent(E event) {
    }
}
