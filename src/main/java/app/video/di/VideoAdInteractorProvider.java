/*
 * Builds a VideoAdInteractor for a given VideoAdObject and pulls the other dependencies from the
 * DiConstructor each time apply runs; the StateMachine it uses is the one registered under
 * registryName.
 */
package app.video.di;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.OneTimeActionFactory;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.ad.DiVideoAdLayer;
import com.smaato.sdk.video.ad.VideoAdInteractor;
import com.smaato.sdk.video.ad.VideoAdObject;

public final class VideoAdInteractorProvider implements DiVideoAdLayer.VideoAdInteractorProviderFunction {

    public final DiConstructor constructor;
    /**
     * This must match the name the StateMachine was registered under, because apply looks it up by
     * this name.
     */
    public final String registryName;

    public VideoAdInteractorProvider(DiConstructor constructor, String registryName) {
        this.constructor = constructor;
        this.registryName = registryName;
    }

    @Override
    public VideoAdInteractor apply(VideoAdObject ad) {
        // Lookups happen per call, not at construction, so every interactor gets whatever the
        // container returns at that moment; the argument order stays logger, ad, state machine,
        // action factory.
        return new VideoAdInteractor(constructor.get(Logger.class),
                ad,
                constructor.get(registryName, StateMachine.class),
                constructor.get(OneTimeActionFactory.class));
    }
}
