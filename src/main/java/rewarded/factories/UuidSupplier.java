/*
 * Supplier that returns a new random UUID string from UUID.randomUUID on each get;
 * RewardedFactoryFactory hands its shared instance to RewardedFactory.
 */
package rewarded.factories;

import com.smaato.sdk.core.util.fi.Supplier;

import java.util.UUID;

public final class UuidSupplier implements Supplier {
    public static final UuidSupplier instance;

    static {
        instance = new UuidSupplier();
    }

    @Override
    public final Object get() {
        return UUID.randomUUID().toString();
    }
}
