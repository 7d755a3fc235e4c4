// Stand-in for the ad SDK's ad repository (com.smaato.sdk.core.repository).
package com.smaato.sdk.core.repository;

public final class AdRepository {
}
