package app.richmedia.mraid.callbacks;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Purpose of the class is to emit a Whatever instance immediately. See {@link #accept accept} for details
 */

public final class WhateverEmitter implements Consumer<Consumer<Whatever>> {

    /**
     * Stateless, so this one shared instance serves every caller.
     */
    public static final WhateverEmitter instance = new WhateverEmitter();

    /**
     * Emit a Whatever instance immediately
     * @param emitter is a callback to be called
     */
    @Override
    public final void accept(Consumer<Whatever> emitter) {
        // Calls the callback at once, on the caller's thread, always with the same shared Whatever
        // value.
        emitter.accept(Whatever.INSTANCE);
    }
}
