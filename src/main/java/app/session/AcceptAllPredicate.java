/*
 * Predicate over AdMarkup that accepts everything, so a filter using the shared INSTANCE keeps
 * every markup.
 */
package app.session;

import com.smaato.sdk.ub.AdMarkup;
import com.smaato.sdk.util.Predicate;

public final class AcceptAllPredicate implements Predicate<AdMarkup> {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    @Override
    public boolean test(AdMarkup adMarkup) {
        // The argument is never read, so even null passes.
        return true;
    }
}
