// Stand-in for the ad SDK's countdown timer (com.smaato.sdk.core.util.notifier).
package com.smaato.sdk.core.util.notifier;

public final class Timer {
}
