package app.richmedia.mraid.callbacks;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Purpose of the class is to forward provided String pair to consuming callback
 * See {@link #accept accept} for details
 */

public final class StringPairForwarder implements Consumer<BiConsumer<String, String>> {

    /**
     * Key and value are fixed at construction and forwarded in that order, key first, on every
     * accept.
     */
    private final String key;
    private final String value;

    /**
     * Forward provided String pair to a consuming callback
     * @param keyValueMapConsumer is a callback to which key and value forward
     */
    @Override
    public final void accept(final BiConsumer<String, String> keyValueMapConsumer) {
        // Nulls are passed through unchanged.
        keyValueMapConsumer.accept(key, value);
    }

    public StringPairForwarder(final String key, final String value) {
        super();
        this.key = key;
        this.value = value;
    }
}
