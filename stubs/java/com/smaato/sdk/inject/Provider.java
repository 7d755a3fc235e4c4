// Stand-in for the ad SDK's Provider (com.smaato.sdk.inject).
package com.smaato.sdk.inject;

public interface Provider<T> {
    T get();
}
