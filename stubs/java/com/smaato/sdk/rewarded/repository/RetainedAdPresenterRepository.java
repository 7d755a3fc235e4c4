// Stand-in for the ad SDK's retained ad presenter repository (com.smaato.sdk.rewarded.repository).
package com.smaato.sdk.rewarded.repository;

public final class RetainedAdPresenterRepository {
}
