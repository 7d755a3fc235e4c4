// Stand-in for the ad SDK's Predicate (com.smaato.sdk.util).
package com.smaato.sdk.util;

public interface Predicate<T> {
    boolean test(T t);
}
