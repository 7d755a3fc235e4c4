// Stand-in for the ad SDK's native ad tracker (com.smaato.sdk.nativead); a() is its type.
package com.smaato.sdk.nativead;

public final class NativeAdTracker {
    public enum Type {
        IMPRESSION
    }

    private final Type type;

    public NativeAdTracker(Type type) {
        this.type = type;
    }

    public Type a() {
        return type;
    }
}
