// Stand-in for the ad SDK's reactive Flow (com.smaato.sdk.flow): only the failed flow is built.
package com.smaato.sdk.flow;

public class Flow<T> {
    public final Throwable error;

    private Flow(Throwable error) {
        this.error = error;
    }

    public static <T> Flow<T> error(Throwable error) {
        return new Flow<>(error);
    }
}
