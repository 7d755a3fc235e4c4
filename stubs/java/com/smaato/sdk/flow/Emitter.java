// Stand-in for the ad SDK's Emitter (com.smaato.sdk.flow).
package com.smaato.sdk.flow;

public interface Emitter {
    void onComplete();
}
