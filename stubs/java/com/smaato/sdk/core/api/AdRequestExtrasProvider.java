// Stand-in for the ad SDK's ad request extras provider (com.smaato.sdk.core.api).
package com.smaato.sdk.core.api;

public interface AdRequestExtrasProvider {
}
