// Stand-in for the ad SDK's BiConsumer (com.smaato.sdk.util).
package com.smaato.sdk.util;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
