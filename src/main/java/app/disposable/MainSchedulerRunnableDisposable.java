/*
 * Pairs a MainScheduler with a Runnable so that disposing hands that Runnable to the scheduler's b
 * method; addTo registers the wrapper in a collection through DisposableDefaults.
 */
package app.disposable;

import com.smaato.sdk.util.Disposable;
import com.smaato.sdk.util.MainScheduler;

import java.util.Collection;

public final class MainSchedulerRunnableDisposable implements Disposable {
    public final Runnable action;
    public final MainScheduler scheduler;

    public MainSchedulerRunnableDisposable(MainScheduler scheduler, Runnable action) {
        this.scheduler = scheduler;
        this.action = action;
    }

    @Override
    public void addTo(Collection collection) {
        DisposableDefaults.addTo(this, collection);
    }

    @Override
    public final void dispose() {
        // The Runnable given at construction is passed by reference, so the scheduler receives the
        // same object on every dispose call.
        scheduler.b(action);
    }
}
