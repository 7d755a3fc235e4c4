// Stand-in for the ad SDK's DI container (com.smaato.sdk.core.di): resolves what registries hold.
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;

public final class DiConstructor {
    private final Map<String, DiRegistry.Entry> entries = new HashMap<>();
    private final Map<String, Object> singletons = new HashMap<>();

    private DiConstructor() {
    }

    /** The host's part: one container over the given registries, later ones overriding earlier. */
    public static DiConstructor create(DiRegistry... registries) {
        DiConstructor constructor = new DiConstructor();
        for (DiRegistry registry : registries) {
            constructor.entries.putAll(registry.entries);
        }
        return constructor;
    }

    public <T> T get(Class<T> type) {
        return get(null, type);
    }

    public synchronized <T> T get(String name, Class<T> type) {
        String key = DiRegistry.key(name, type);
        DiRegistry.Entry entry = entries.get(key);
        if (entry == null) {
            throw new IllegalStateException("No factory registered for " + key);
        }
        if (!entry.singleton) {
            return type.cast(entry.factory.get(this));
        }
        if (!singletons.containsKey(key)) {
            singletons.put(key, entry.factory.get(this));
        }
        return type.cast(singletons.get(key));
    }
}
