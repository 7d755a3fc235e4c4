/*
 * Holds one view and, when applied to an AdSession, removes it from that session's friendly
 * obstructions. It mirrors AddSessionObstructionConsumer and AddViewObstructionConsumer, which add
 * a view the same way.
 */
package app.openmeasurement;

import android.view.View;

import com.iab.omid.library.smaato.adsession.AdSession;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Removes the captured friendly obstruction from an ad session.
 */
public final class RemoveViewObstructionConsumer implements Consumer<AdSession> {

    public final View view;

    public RemoveViewObstructionConsumer(View view) {
        this.view = view;
    }

    @Override
    public void accept(AdSession adSession) {
        adSession.removeFriendlyObstruction(view);
    }
}
