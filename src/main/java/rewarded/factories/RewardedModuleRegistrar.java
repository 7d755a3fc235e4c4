/*
 * Consumer that, given a DiRegistry, installs the rewarded module's bindings. These are the
 * instance, error-mapper and RewardedFactory factories, a named singleton
 * SharedKeyValuePairsHolder, and a named AdRequestExtrasProvider supplying the video type
 * "rewarded". Finally it merges in the registry built by DiRewardedAdRepositoryLayer.
 * RewardedInterstitialInstanceFactory resolves several of these, so all must be registered before
 * an instance is requested.
 */
package rewarded.factories;

import com.smaato.sdk.core.ad.SharedKeyValuePairsHolder;
import com.smaato.sdk.core.api.AdRequestExtrasProvider;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.RewardedAdErrorMapper;
import com.smaato.sdk.rewarded.RewardedFactory;
import com.smaato.sdk.rewarded.RewardedInterstitialInstance;
import com.smaato.sdk.rewarded.repository.DiRewardedAdRepositoryLayer;

public final class RewardedModuleRegistrar implements Consumer {
    public static final RewardedModuleRegistrar instance;

    static {
        instance = new RewardedModuleRegistrar();
    }

    @Override
    public final void accept(Object o) {
        final DiRegistry registry = (DiRegistry)o;
        registry.registerFactory(RewardedInterstitialInstance.class, RewardedInterstitialInstanceFactory.instance);
        // Registered as a singleton under the shared name, so every lookup of the holder under
        // that name resolves the same holder object.
        registry.registerSingletonFactory("RewardedAdModuleInterface", SharedKeyValuePairsHolder.class, SharedKeyValuePairsHolderFactory.instance);
        registry.registerFactory(RewardedAdErrorMapper.class, RewardedAdErrorMapperFactory.instance);
        registry.registerFactory(RewardedFactory.class, RewardedFactoryFactory.instance);
        registry.registerFactory("RewardedAdModuleInterface", AdRequestExtrasProvider.class, VideoTypeExtrasProviderFactory.instance);
        // Adds the repository layer's own bindings, which supply the RetainedAdPresenterRepository
        // that RewardedFactoryFactory looks up.
        registry.addFrom(DiRewardedAdRepositoryLayer.createRegistry());
    }
}
