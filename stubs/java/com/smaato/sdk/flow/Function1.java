// Stand-in for the ad SDK's Function1 (com.smaato.sdk.flow).
package com.smaato.sdk.flow;

public interface Function1<T, R> {
    R apply(T t);
}
