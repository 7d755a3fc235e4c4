// Stand-in for the ad SDK's Predicate1 (com.smaato.sdk.flow).
package com.smaato.sdk.flow;

public interface Predicate1<T> {
    boolean test(T t);
}
