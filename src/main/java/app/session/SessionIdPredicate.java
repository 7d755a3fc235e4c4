/*
 * Keeps only AdMarkup whose session id equals the session id of the UbId fixed at construction.
 */
package app.session;

import com.smaato.sdk.ub.AdMarkup;
import com.smaato.sdk.ub.UbId;
import com.smaato.sdk.util.Predicate;

public final class SessionIdPredicate implements Predicate<AdMarkup> {
    public final UbId ubId;

    public SessionIdPredicate(UbId ubId) {
        this.ubId = ubId;
    }

    @Override
    public boolean test(AdMarkup adMarkup) {
        // Example: a markup with session "a" against a UbId with session "a" passes, and "b"
        // fails; a null session id on the markup throws, since equals is called on it.
        return adMarkup.sessionId().equals(ubId.sessionId());
    }
}
