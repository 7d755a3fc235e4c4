// Stand-in for the ad SDK's Action1 (com.smaato.sdk.flow).
package com.smaato.sdk.flow;

public interface Action1<T> {
    void invoke(T t);
}
