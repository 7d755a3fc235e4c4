/*
 * Shared BiConsumer whose accept ignores both arguments, for places that need a callback but want
 * no reaction.
 */
package app.disposable;

import com.smaato.sdk.util.BiConsumer;

public final class NoOpBiConsumer implements BiConsumer<Object, Object> {
    public static final NoOpBiConsumer INSTANCE = new NoOpBiConsumer();

    @Override
    public void accept(Object first, Object second) { }
}
