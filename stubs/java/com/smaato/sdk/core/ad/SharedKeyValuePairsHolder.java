// Stand-in for the ad SDK's shared key-value targeting pairs (com.smaato.sdk.core.ad).
package com.smaato.sdk.core.ad;

public final class SharedKeyValuePairsHolder {
}
