package app.richmedia.mraid.callbacks;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Purpose of the class is to relay the Whatever instance to a callback.
 * See {@link #accept accept} for details
 */

public final class WhateverRelay implements Consumer<Consumer<Whatever>> {

    /**
     * Stateless, so this shared instance is the only one needed.
     */
    public static final WhateverRelay instance = new WhateverRelay();

    /**
     * Relay the Whatever instance to the given callback
     * @param emitter is the callback to which the Whatever instance is relayed
     */
    @Override
    public final void accept(Consumer<Whatever> emitter) {
        // Invokes the callback at once, on the calling thread, always with the same Whatever
        // value.
        emitter.accept(Whatever.INSTANCE);
    }
}
