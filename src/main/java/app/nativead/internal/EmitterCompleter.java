/*
 * When given a Disposable, completes the wrapped flow emitter and then disposes the Disposable.
 */
package app.nativead.internal;

import com.smaato.sdk.flow.Emitter;
import com.smaato.sdk.util.Consumer;
import com.smaato.sdk.util.Disposable;

public final class EmitterCompleter implements Consumer<Disposable> {

    public final Emitter emitter;

    public EmitterCompleter(Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Disposable disposable) {
        emitter.onComplete();
        // onComplete is signalled first, so downstream sees completion before the disposal.
        disposable.dispose();
    }
}
