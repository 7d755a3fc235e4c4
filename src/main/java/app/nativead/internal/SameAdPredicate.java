/*
 * Predicate that matches only the exact NativeAd instance captured at construction.
 */
package app.nativead.internal;

import com.smaato.sdk.flow.Predicate1;
import com.smaato.sdk.nativead.NativeAd;

public final class SameAdPredicate implements Predicate1<NativeAd> {

    public final NativeAd nativeAd;

    public SameAdPredicate(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public boolean test(NativeAd ad) {
        // Compares identity, not equals, so a distinct but equal ad does not match.
        return ad == nativeAd;
    }
}
