// Stand-in for the ad SDK's state change metadata (com.smaato.sdk.core.util).
package com.smaato.sdk.core.util;

public final class Metadata {
}
