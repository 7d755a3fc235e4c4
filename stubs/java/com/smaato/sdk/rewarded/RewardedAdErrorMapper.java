// Stand-in for the ad SDK's load-error to rewarded-error mapper (com.smaato.sdk.rewarded): same-named errors.
package com.smaato.sdk.rewarded;

import com.smaato.sdk.core.ad.AdLoaderException;

public final class RewardedAdErrorMapper {
    public static RewardedError map(AdLoaderException.Error error) {
        return RewardedError.valueOf(error.name());
    }
}
