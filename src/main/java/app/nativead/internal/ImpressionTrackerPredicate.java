/*
 * Stateless predicate that keeps only native ad trackers whose type is IMPRESSION.
 */
package app.nativead.internal;

import com.smaato.sdk.flow.Predicate1;
import com.smaato.sdk.nativead.NativeAdTracker;

public final class ImpressionTrackerPredicate implements Predicate1<NativeAdTracker> {

    public static final ImpressionTrackerPredicate INSTANCE = new ImpressionTrackerPredicate();

    @Override
    public boolean test(NativeAdTracker tracker) {
        // A null tracker throws NullPointerException here, and any type other than IMPRESSION
        // yields false.
        return NativeAdTracker.Type.IMPRESSION == tracker.a();
    }
}
