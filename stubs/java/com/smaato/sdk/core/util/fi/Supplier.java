// Stand-in for the ad SDK's Supplier (com.smaato.sdk.core.util.fi).
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}
