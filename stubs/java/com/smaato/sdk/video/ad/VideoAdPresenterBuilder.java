// Stand-in for the ad SDK's video presenter builder (com.smaato.sdk.video.ad): keeps its parts; AdPresenterComponents are a presenter's parts.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.AdPresenterBuilder;

public final class VideoAdPresenterBuilder implements AdPresenterBuilder {
    public final DiVideoAdLayer.VideoAdInteractorProviderFunction interactorProvider;
    public final Object videoProperties;

    public VideoAdPresenterBuilder(DiVideoAdLayer.VideoAdInteractorProviderFunction interactorProvider, Object videoProperties) {
        this.interactorProvider = interactorProvider;
        this.videoProperties = videoProperties;
    }

    public static final class AdPresenterComponents {
        public final Object a;
        public final Object b;
        public final Object c;
        public final Object d;

        public AdPresenterComponents(Object a, Object b, Object c, Object d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }
}
