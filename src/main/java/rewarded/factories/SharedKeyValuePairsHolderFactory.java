/*
 * Dependency-injection factory that creates a new SharedKeyValuePairsHolder per get call.
 * RewardedModuleRegistrar registers it as a singleton factory under "RewardedAdModuleInterface".
 */
package rewarded.factories;

import com.smaato.sdk.core.ad.SharedKeyValuePairsHolder;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class SharedKeyValuePairsHolderFactory implements ClassFactory {
    public static final SharedKeyValuePairsHolderFactory instance;

    static {
        instance = new SharedKeyValuePairsHolderFactory();
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        return new SharedKeyValuePairsHolder();
    }
}
