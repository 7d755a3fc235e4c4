/*
 * Removes one captured view from the friendly obstructions of each ViewabilityTracker it is given,
 * the reverse of RegisterObstructionConsumer.
 */
package app.openmeasurement;

import android.view.View;

import com.smaato.sdk.core.analytics.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class RemoveTrackerObstructionConsumer implements Consumer<ViewabilityTracker> {

    public final View view;

    public RemoveTrackerObstructionConsumer(View view) {
        this.view = view;
    }

    @Override
    public void accept(ViewabilityTracker viewabilityTracker) {
        viewabilityTracker.removeFriendlyObstruction(view);
    }
}
