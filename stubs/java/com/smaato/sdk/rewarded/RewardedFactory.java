// Stand-in for the ad SDK's rewarded ad factory (com.smaato.sdk.rewarded): a is the repository, b the key supplier.
package com.smaato.sdk.rewarded;

import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.rewarded.repository.RetainedAdPresenterRepository;

public final class RewardedFactory {
    public final RetainedAdPresenterRepository a;
    public final Supplier b;

    public RewardedFactory(RetainedAdPresenterRepository a, Supplier b) {
        this.a = a;
        this.b = b;
    }
}
