/*
 * Dependency-injection factory that builds a RewardedFactory from the container's
 * RetainedAdPresenterRepository and the shared UuidSupplier.
 */
package rewarded.factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.rewarded.RewardedFactory;
import com.smaato.sdk.rewarded.repository.RetainedAdPresenterRepository;

public final class RewardedFactoryFactory implements ClassFactory {
    public static final RewardedFactoryFactory instance;

    static {
        instance = new RewardedFactoryFactory();
    }

    @Override
    public final Object get(final DiConstructor constructor) {
        // UuidSupplier.instance is passed directly rather than resolved from the container, so
        // every RewardedFactory receives the same supplier.
        return new RewardedFactory(constructor.get(RetainedAdPresenterRepository.class), UuidSupplier.instance);
    }
}
