// Stand-in for the ad SDK's DI registry (com.smaato.sdk.core.di): stores factories by name and type.
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;

public final class DiRegistry {
    final Map<String, Entry> entries = new HashMap<>();

    static final class Entry {
        final ClassFactory<?> factory;
        final boolean singleton;

        Entry(ClassFactory<?> factory, boolean singleton) {
            this.factory = factory;
            this.singleton = singleton;
        }
    }

    static String key(String name, Class<?> type) {
        return name == null ? type.getName() : name + "/" + type.getName();
    }

    public <T> void registerFactory(Class<T> type, ClassFactory<T> factory) {
        registerFactory(null, type, factory);
    }

    public <T> void registerFactory(String name, Class<T> type, ClassFactory<T> factory) {
        entries.put(key(name, type), new Entry(factory, false));
    }

    public <T> void registerSingletonFactory(Class<T> type, ClassFactory<T> factory) {
        registerSingletonFactory(null, type, factory);
    }

    public <T> void registerSingletonFactory(String name, Class<T> type, ClassFactory<T> factory) {
        entries.put(key(name, type), new Entry(factory, true));
    }

    public void addFrom(DiRegistry other) {
        entries.putAll(other.entries);
    }
}
