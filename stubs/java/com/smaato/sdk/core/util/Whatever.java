// Stand-in for the ad SDK's "no value" signal (com.smaato.sdk.core.util).
package com.smaato.sdk.core.util;

public final class Whatever {
    public static final Whatever INSTANCE = new Whatever();

    private Whatever() {
    }
}
