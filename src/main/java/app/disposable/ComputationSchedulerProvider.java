/*
 * Supplies a new AsyncScheduler on each get call, built on an SdkThreadFactory labelled "comp";
 * INSTANCE is the one shared provider object.
 */
package app.disposable;

import com.smaato.sdk.inject.Provider;
import com.smaato.sdk.util.AsyncScheduler;
import com.smaato.sdk.util.SdkThreadFactory;

public final class ComputationSchedulerProvider implements Provider<AsyncScheduler> {
    
    public static final ComputationSchedulerProvider INSTANCE = new ComputationSchedulerProvider();
    
    @Override
    public AsyncScheduler get() {
        // Each call builds a separate scheduler and thread factory, so a caller that wants one
        // shared scheduler must keep the result.
        return new AsyncScheduler(new SdkThreadFactory("comp", 1));
    }
}
