/*
 * Adapts a ScheduledFuture to Disposable: disposing cancels the future, and addTo collects this
 * wrapper through DisposableDefaults.
 */
package app.disposable;

import com.smaato.sdk.util.Disposable;

import java.util.Collection;
import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureDisposable implements Disposable {
    public final ScheduledFuture future;

    public ScheduledFutureDisposable(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        // Passing true interrupts the task if it is running; on a future that is already done or
        // cancelled, cancel has no effect, so a second dispose changes nothing.
        future.cancel(true);
    }

    @Override
    public void addTo(Collection collection) {
        DisposableDefaults.addTo(this, collection);
    }
}
