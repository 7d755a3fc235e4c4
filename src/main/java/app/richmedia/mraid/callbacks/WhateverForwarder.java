package app.richmedia.mraid.callbacks;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Purpose of the class is to forward a provided Whatever instance to a consuming callback.
 * See {@link #accept accept} for details
 */

public final class WhateverForwarder implements Consumer<Consumer<Whatever>> {

    /**
     * Unlike WhateverEmitter, this forwards the instance given at construction rather than
     * Whatever.INSTANCE. A null passed in is forwarded as null.
     */
    private final Whatever signal;

    /**
     * Forward a provided Whatever instance to a consuming callback
     * @param signals is the callback to which the Whatever instance is forwarded
     */
    @Override
    public final void accept(final Consumer<Whatever> signals) {
        signals.accept(signal);
    }

    public WhateverForwarder(final Whatever signal) {
        super();
        this.signal = signal;
    }
}
