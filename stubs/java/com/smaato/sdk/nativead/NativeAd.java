// Stand-in for the ad SDK's native ad (com.smaato.sdk.nativead); b() is its event dispatcher.
package com.smaato.sdk.nativead;

public final class NativeAd {
    public enum Event {
        ADD_IN_VIEW, EXPIRE
    }

    public interface Listener {
    }

    public interface Dispatcher {
        void dispatch(Event event);
    }

    private final Dispatcher dispatcher;

    public NativeAd(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Dispatcher b() {
        return dispatcher;
    }
}
