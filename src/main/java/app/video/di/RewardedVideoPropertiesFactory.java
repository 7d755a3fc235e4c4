/*
 * ClassFactory that yields a new RewardedVideoProperties on each request, using the shared
 * INSTANCE as the registered factory.
 */
package app.video.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.ad.DiVideoAdLayer;

public final class RewardedVideoPropertiesFactory implements ClassFactory<DiVideoAdLayer.RewardedVideoProperties> {

    public static final RewardedVideoPropertiesFactory INSTANCE = new RewardedVideoPropertiesFactory();

    @Override
    public DiVideoAdLayer.RewardedVideoProperties get(DiConstructor constructor) {
        // The DiConstructor is ignored and the byte argument is always 0, so every instance is
        // built identically.
        return new DiVideoAdLayer.RewardedVideoProperties((byte) 0);
    }
}
