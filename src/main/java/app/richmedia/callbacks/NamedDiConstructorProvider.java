/*
 * Binds a container to one name so callers can look up types without passing the name each time.
 * Every get call delegates straight to the container.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.di.DiConstructor;

/**
 * Resolves types from the container under the name DiClassFactory was given.
 */
public final class NamedDiConstructorProvider {
    public final DiConstructor diConstructor;
    public final String name;

    public NamedDiConstructorProvider(DiConstructor diConstructor, String name) {
        this.diConstructor = diConstructor;
        this.name = name;
    }

    /**
     * Each call asks the container again and nothing is cached here, so the result is whatever the
     * container returns for this name and class.
     */
    public final <T> T get(Class<T> cls) {
        return this.diConstructor.get(this.name, cls);
    }
}
