/*
 * Dependency-injection factory that assembles a RewardedInterstitialInstance from eight
 * dependencies: the RewardedFactory, an ad repository, the error mapper, the SDK configuration, a
 * key-value holder, a fullscreen dimension mapper, the Application and a logger. Two of these are
 * scoped by the name "RewardedAdModuleInterface". The repository comes from applying that name to
 * DiAdRepository.Provider, and the SharedKeyValuePairsHolder is looked up under that same name.
 */
package rewarded.factories;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.ad.DiAdLayer;
import com.smaato.sdk.core.ad.SharedKeyValuePairsHolder;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.repository.DiAdRepository;
import com.smaato.sdk.rewarded.RewardedAdErrorMapper;
import com.smaato.sdk.rewarded.RewardedFactory;
import com.smaato.sdk.rewarded.RewardedInterstitialInstance;

public final class RewardedInterstitialInstanceFactory implements ClassFactory {
    public static final RewardedInterstitialInstanceFactory instance;

    static {
        instance = new RewardedInterstitialInstanceFactory();
    }

    @Override
    public final Object get(final DiConstructor constructor) {
        // The name string has to match the one RewardedModuleRegistrar uses for the holder;
        // otherwise this lookup would not reach the singleton registered there.
        return new RewardedInterstitialInstance(constructor.get(RewardedFactory.class), constructor.get(DiAdRepository.Provider.class).apply("RewardedAdModuleInterface"), constructor.get(RewardedAdErrorMapper.class), constructor.get(SdkConfiguration.class), constructor.get("RewardedAdModuleInterface", SharedKeyValuePairsHolder.class), DiAdLayer.getFullscreenAdDimensionMapperFrom(constructor), constructor.get(Application.class), DiLogLayer.getLoggerFrom(constructor));
    }
}
