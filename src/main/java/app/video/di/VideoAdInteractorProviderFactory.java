/*
 * ClassFactory for the interactor provider function: each get call wraps the supplied
 * DiConstructor and the stored registry name into a new VideoAdInteractorProvider.
 */
package app.video.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.ad.DiVideoAdLayer;

public final class VideoAdInteractorProviderFactory implements ClassFactory<DiVideoAdLayer.VideoAdInteractorProviderFunction> {

    public final String registryName;

    public VideoAdInteractorProviderFactory(String registryName) {
        this.registryName = registryName;
    }

    @Override
    public DiVideoAdLayer.VideoAdInteractorProviderFunction get(DiConstructor constructor) {
        // Binding the constructor here defers every dependency lookup to the later apply calls on
        // the returned function.
        return new VideoAdInteractorProvider(constructor, registryName);
    }
}
