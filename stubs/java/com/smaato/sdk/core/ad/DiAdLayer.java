// Stand-in for the ad SDK's ad-layer DI helpers (com.smaato.sdk.core.ad).
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiAdLayer {
    public static <T> T tryGetOrNull(DiConstructor diConstructor, String name, Class<T> type) {
        try {
            return diConstructor.get(name, type);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public static FullscreenAdDimensionMapper getFullscreenAdDimensionMapperFrom(DiConstructor diConstructor) {
        return diConstructor.get(FullscreenAdDimensionMapper.class);
    }
}
