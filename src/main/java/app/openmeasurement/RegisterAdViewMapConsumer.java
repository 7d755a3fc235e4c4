/*
 * Passes one ad view and one map of friendly obstructions, both captured at construction, to each
 * OMVideoViewabilityTracker it receives for registration.
 */
package app.openmeasurement;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;

import java.util.Map;

public final class RegisterAdViewMapConsumer implements Consumer<OMVideoViewabilityTracker> {

    public final View view;
    /**
     * Raw Map that is handed as given to registerAdView, with no checks on its keys or values.
     */
    public final Map friendlyObstructions;

    public RegisterAdViewMapConsumer(View view, Map friendlyObstructions) {
        this.view = view;
        this.friendlyObstructions = friendlyObstructions;
    }

    @Override
    public void accept(OMVideoViewabilityTracker omVideoViewabilityTracker) {
        omVideoViewabilityTracker.registerAdView(view, friendlyObstructions);
    }
}
