// Stand-in for the ad SDK's Consumer (com.smaato.sdk.core.util.fi), a served-nowhere SDK type.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
