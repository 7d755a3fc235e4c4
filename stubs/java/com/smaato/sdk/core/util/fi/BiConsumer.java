// Stand-in for the ad SDK's BiConsumer (com.smaato.sdk.core.util.fi).
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
