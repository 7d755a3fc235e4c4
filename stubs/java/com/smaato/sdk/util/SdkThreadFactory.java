// Stand-in for the ad SDK's thread factory (com.smaato.sdk.util): keeps its name and priority.
package com.smaato.sdk.util;

public final class SdkThreadFactory {
    public final String name;
    public final int priority;

    public SdkThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
}
