/*
 * Wraps a ScheduledFuture as a Disposable whose dispose cancels it, while addTo stores the wrapper
 * in a collection via DisposableDefaults.
 */
package app.disposable;

import com.smaato.sdk.util.Disposable;

import java.util.Collection;
import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureDisposableAlt implements Disposable {
    public final ScheduledFuture future;

    public ScheduledFutureDisposableAlt(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        // Cancelling with true may interrupt a running task; once the future is complete or
        // cancelled, further cancel calls leave it unchanged.
        future.cancel(true);
    }

    @Override
    public void addTo(Collection collection) {
        DisposableDefaults.addTo(this, collection);
    }
}
