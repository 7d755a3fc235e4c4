/*
 * ClassFactory that yields a new InterstitialVideoProperties on each request, using the shared
 * INSTANCE as the registered factory.
 */
package app.video.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.ad.DiVideoAdLayer;

public final class InterstitialVideoPropertiesFactory implements ClassFactory<DiVideoAdLayer.InterstitialVideoProperties> {

    public static final InterstitialVideoPropertiesFactory INSTANCE = new InterstitialVideoPropertiesFactory();

    @Override
    public DiVideoAdLayer.InterstitialVideoProperties get(DiConstructor constructor) {
        // The DiConstructor is not used, and the byte argument is fixed at 0, so every instance is
        // built the same way.
        return new DiVideoAdLayer.InterstitialVideoProperties((byte) 0);
    }
}
