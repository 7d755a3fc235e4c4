// Stand-in for the ad SDK's SDK configuration (com.smaato.sdk.core).
package com.smaato.sdk.core;

public final class SdkConfiguration {
}
