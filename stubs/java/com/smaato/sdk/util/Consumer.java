// Stand-in for the ad SDK's Consumer (com.smaato.sdk.util).
package com.smaato.sdk.util;

public interface Consumer<T> {
    void accept(T t);
}
