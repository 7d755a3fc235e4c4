// Stand-in for the ad SDK's ad repository DI types (com.smaato.sdk.core.repository).
package com.smaato.sdk.core.repository;

public final class DiAdRepository {
    public interface Provider {
        AdRepository apply(String moduleName);
    }
}
