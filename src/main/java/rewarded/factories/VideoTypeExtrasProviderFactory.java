/*
 * Dependency-injection factory that builds a VideoTypeAdRequestExtrasProvider with the video type
 * "rewarded". RewardedModuleRegistrar binds it as the AdRequestExtrasProvider named
 * "RewardedAdModuleInterface".
 */
package rewarded.factories;

import com.smaato.sdk.core.api.VideoTypeAdRequestExtrasProvider;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class VideoTypeExtrasProviderFactory implements ClassFactory {
    public static final VideoTypeExtrasProviderFactory instance;

    static {
        instance = new VideoTypeExtrasProviderFactory();
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        return new VideoTypeAdRequestExtrasProvider("rewarded");
    }
}
