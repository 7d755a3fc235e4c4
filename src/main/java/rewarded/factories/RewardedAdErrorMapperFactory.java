/*
 * Dependency-injection factory that returns a new RewardedAdErrorMapper on each get call; it needs
 * nothing from the container, so the DiConstructor is ignored.
 */
package rewarded.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.rewarded.RewardedAdErrorMapper;

public final class RewardedAdErrorMapperFactory implements ClassFactory {
    public static final RewardedAdErrorMapperFactory instance;

    static {
        instance = new RewardedAdErrorMapperFactory();
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        return new RewardedAdErrorMapper();
    }
}
