/*
 * Removes one captured view from the friendly obstructions of each OM AdSession it is given, the
 * reverse of AddSessionObstructionConsumer.
 */
package app.openmeasurement;

import android.view.View;

import com.iab.omid.library.smaato.adsession.AdSession;
import com.smaato.sdk.core.util.fi.Consumer;

public final class RemoveSessionObstructionConsumer implements Consumer<AdSession> {

    public final View view;

    public RemoveSessionObstructionConsumer(View view) {
        this.view = view;
    }

    @Override
    public void accept(AdSession adSession) {
        adSession.removeFriendlyObstruction(view);
    }
}
