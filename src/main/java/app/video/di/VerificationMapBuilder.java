/*
 * Folds one Verification into a HashMap: each of its javaScriptResources is handed to a
 * VerificationResourceConsumer built from the map and the verification.
 */
package app.video.di;

import com.smaato.sdk.core.util.collections.Iterables;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.HashMap;

public final class VerificationMapBuilder implements BiFunction<Verification, HashMap, HashMap> {

    public static final VerificationMapBuilder INSTANCE = new VerificationMapBuilder();

    @Override
    public HashMap apply(Verification verification, HashMap map) {
        Iterables.forEach(verification.javaScriptResources,
                new VerificationResourceConsumer(map, verification));
        // The map passed in is returned as is rather than copied, so the call can be chained over
        // several verifications that share one accumulator.
        return map;
    }
}
