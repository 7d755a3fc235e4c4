// Stand-in for the ad SDK's DI factory (com.smaato.sdk.core.di): builds one object from a container.
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
