// Stand-in for the ad SDK's Disposable (com.smaato.sdk.util).
package com.smaato.sdk.util;

import java.util.Collection;

public interface Disposable {
    void dispose();

    void addTo(Collection<Disposable> disposables);
}
