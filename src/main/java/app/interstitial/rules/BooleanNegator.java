/*
 * Stateless predicate that holds for false and fails for true, shared through INSTANCE.
 */
package app.interstitial.rules;

import com.smaato.sdk.core.util.fi.Predicate;

public final class BooleanNegator implements Predicate<Boolean> {

    public static final BooleanNegator INSTANCE = new BooleanNegator();

    @Override
    public boolean test(Boolean value) {
        // Unboxing a null Boolean here throws NullPointerException.
        return !value;
    }
}
