/*
 * Supplies a new AsyncScheduler on each get call, built on an SdkThreadFactory labelled "io";
 * INSTANCE is the shared provider object.
 */
package app.disposable;

import com.smaato.sdk.inject.Provider;
import com.smaato.sdk.util.AsyncScheduler;
import com.smaato.sdk.util.SdkThreadFactory;

public final class IoSchedulerProvider implements Provider<AsyncScheduler> {
    
    public static final IoSchedulerProvider INSTANCE = new IoSchedulerProvider();
    
    @Override
    public AsyncScheduler get() {
        // No caching happens here, so two get calls return two distinct schedulers.
        return new AsyncScheduler(new SdkThreadFactory("io", 1));
    }
}
