// Stand-in for the ad SDK's Function (com.smaato.sdk.core.util.fi).
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T t);
}
