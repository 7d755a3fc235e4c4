// Stand-in for the ad SDK's background scheduler (com.smaato.sdk.util): keeps its thread factory.
package com.smaato.sdk.util;

public final class AsyncScheduler {
    public final SdkThreadFactory threadFactory;

    public AsyncScheduler(SdkThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }
}
