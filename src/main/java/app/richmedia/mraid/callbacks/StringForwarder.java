package app.richmedia.mraid.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Purpose of the class is to forward a provided String instance to a consuming callback.
 * See {@link #accept accept} for details
 */

public final class StringForwarder implements Consumer<Consumer<String>> {

    /**
     * Text is fixed at construction. Every accept hands the same value, null included, to the
     * consumer.
     */
    private final String text;

    /**
     * Forward a provided String instance to a consuming callback.
     * @param consumer is a callback to which String instance is forwarded
     */
    @Override
    public final void accept(final Consumer<String> consumer) {
        // Called synchronously.
        consumer.accept(text);
    }

    public StringForwarder(final String text) {
        super();
        this.text = text;
    }
}
