// Stand-in for the ad SDK's one-time action factory (com.smaato.sdk.core.util).
package com.smaato.sdk.core.util;

public final class OneTimeActionFactory {
}
