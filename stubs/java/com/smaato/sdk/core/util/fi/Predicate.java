// Stand-in for the ad SDK's Predicate (com.smaato.sdk.core.util.fi).
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T t);
}
