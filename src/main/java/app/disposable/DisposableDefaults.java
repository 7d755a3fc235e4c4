/*
 * Holds the shared addTo body for the Disposable types in this package: it checks the target
 * collection, then adds the disposable to it.
 */
package app.disposable;

import com.smaato.sdk.util.Disposable;

import java.util.Collection;
import java.util.Objects;

public final class DisposableDefaults {
    public static void addTo(Disposable disposable, Collection<Disposable> disposables) {
        // A null collection fails at once with a NullPointerException that names the parameter;
        // the disposable itself is not checked here.
        Objects.requireNonNull(disposables, "'disposables' specified as non-null is null");
        disposables.add(disposable);
    }
}
