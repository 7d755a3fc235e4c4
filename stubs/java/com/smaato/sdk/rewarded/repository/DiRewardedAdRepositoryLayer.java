// Stand-in for the ad SDK's rewarded repository DI layer (com.smaato.sdk.rewarded.repository): one retained-presenter repository.
package com.smaato.sdk.rewarded.repository;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiRewardedAdRepositoryLayer {
    public static DiRegistry createRegistry() {
        DiRegistry registry = new DiRegistry();
        registry.registerSingletonFactory(RetainedAdPresenterRepository.class, diConstructor -> new RetainedAdPresenterRepository());
        return registry;
    }
}
