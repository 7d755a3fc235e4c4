/*
 * Stateless predicate that passes only when the network state is AVAILABLE, for filtering state
 * updates.
 */
package app.nativead.internal;

import com.smaato.sdk.flow.Predicate1;
import com.smaato.sdk.sys.NetState;

public final class NetAvailablePredicate implements Predicate1<NetState> {

    public static final NetAvailablePredicate INSTANCE = new NetAvailablePredicate();

    @Override
    public boolean test(NetState netState) {
        // A null state does not throw here; it simply yields false.
        return NetState.AVAILABLE == netState;
    }
}
