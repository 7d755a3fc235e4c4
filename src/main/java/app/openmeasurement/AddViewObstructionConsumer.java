/*
 * Adds one view, captured at construction, as a friendly obstruction on each OM AdSession it is
 * given.
 */
package app.openmeasurement;

import android.view.View;

import com.iab.omid.library.smaato.adsession.AdSession;
import com.smaato.sdk.core.util.fi.Consumer;

public final class AddViewObstructionConsumer implements Consumer<AdSession> {

    public final View view;

    public AddViewObstructionConsumer(View view) {
        this.view = view;
    }

    @Override
    public void accept(AdSession adSession) {
        // The view is fixed, so the same view is added to every session this consumer is applied
        // to.
        adSession.addFriendlyObstruction(view);
    }
}
