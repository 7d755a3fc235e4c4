package app.richmedia.mraid.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Purpose of the class is to relay a given String instance to the callback represented by Consumer instance.
 * See {@link #accept accept} for details
 */

public final class StringRelay implements Consumer<Consumer<String>> {

    /**
     * The stored text, even null, goes unchanged to each consumer it is given.
     */
    private final String text;

    /**
     * Relay a given String instance to the callback represented by Consumer instance
     * @param consumer is a callback to which relay String instance
     */
    @Override
    public final void accept(final Consumer<String> consumer) {
        // Invoked synchronously on the caller's thread.
        consumer.accept(text);
    }

    public StringRelay(final String text) {
        super();
        this.text = text;
    }
}
