// Stand-in for the ad SDK's NullableFunction (com.smaato.sdk.core.util.fi): may answer null.
package com.smaato.sdk.core.util.fi;

public interface NullableFunction<T, R> {
    R apply(T t);
}
