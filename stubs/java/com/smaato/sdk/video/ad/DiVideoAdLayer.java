// Stand-in for the ad SDK's video DI layer (com.smaato.sdk.video.ad): a builds the rewarded, b the interstitial presenter builder.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.fi.Function;

public final class DiVideoAdLayer {
    public interface VideoAdInteractorProviderFunction extends Function<VideoAdObject, VideoAdInteractor> {
    }

    public static final class InterstitialVideoProperties {
        public final byte flags;

        public InterstitialVideoProperties(byte flags) {
            this.flags = flags;
        }
    }

    public static final class RewardedVideoProperties {
        public final byte flags;

        public RewardedVideoProperties(byte flags) {
            this.flags = flags;
        }
    }

    public static AdPresenterBuilder a(DiConstructor diConstructor) {
        return new VideoAdPresenterBuilder(diConstructor.get(VideoAdInteractorProviderFunction.class),
                diConstructor.get(RewardedVideoProperties.class));
    }

    public static AdPresenterBuilder b(DiConstructor diConstructor) {
        return new VideoAdPresenterBuilder(diConstructor.get(VideoAdInteractorProviderFunction.class),
                diConstructor.get(InterstitialVideoProperties.class));
    }
}
