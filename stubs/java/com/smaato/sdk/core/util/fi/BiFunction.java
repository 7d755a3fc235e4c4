// Stand-in for the ad SDK's BiFunction (com.smaato.sdk.core.util.fi).
package com.smaato.sdk.core.util.fi;

public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
