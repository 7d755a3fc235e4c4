// Stand-in for the ad SDK's iterable helpers (com.smaato.sdk.core.util.collections).
package com.smaato.sdk.core.util.collections;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.Predicate;

public final class Iterables {
    public static <T> T filterFirst(Iterable<T> items, Predicate<T> predicate) {
        for (T item : items) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static <T> void forEach(Iterable<T> items, Consumer<T> consumer) {
        for (T item : items) {
            consumer.accept(item);
        }
    }
}
