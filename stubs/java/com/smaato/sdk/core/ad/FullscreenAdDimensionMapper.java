// Stand-in for the ad SDK's fullscreen ad size mapper (com.smaato.sdk.core.ad).
package com.smaato.sdk.core.ad;

public final class FullscreenAdDimensionMapper {
}
