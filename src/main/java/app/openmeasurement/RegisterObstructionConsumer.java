/*
 * Registers one captured view as a friendly obstruction through the generic ViewabilityTracker
 * interface, not directly on an AdSession.
 */
package app.openmeasurement;

import android.view.View;

import com.smaato.sdk.core.analytics.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class RegisterObstructionConsumer implements Consumer<ViewabilityTracker> {

    public final View view;

    public RegisterObstructionConsumer(View view) {
        this.view = view;
    }

    @Override
    public void accept(ViewabilityTracker viewabilityTracker) {
        viewabilityTracker.registerFriendlyObstruction(view);
    }
}
