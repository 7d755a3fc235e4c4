// Stand-in for the ad SDK's Action0 (com.smaato.sdk.flow).
package com.smaato.sdk.flow;

public interface Action0 {
    void invoke();
}
