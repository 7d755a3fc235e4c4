/*
 * Adapts a name into a ClassFactory. Each get call builds a new NamedDiConstructorProvider from
 * the supplied DiConstructor and the stored name.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class DiClassFactory implements ClassFactory {
    public final String name;

    public DiClassFactory(String name) {
        this.name = name;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return new NamedDiConstructorProvider(diConstructor, this.name);
    }
}
