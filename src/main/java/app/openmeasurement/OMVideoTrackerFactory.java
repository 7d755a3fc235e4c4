/*
 * DI factory that builds a new OMVideoViewabilityTracker on each call from the container's
 * Partner, the string bound as OMID_JS, a constant third argument and the OMVideoResourceMapper.
 */
package app.openmeasurement;

import com.iab.omid.library.smaato.adsession.Partner;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.openmeasurement.OMVideoResourceMapper;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;

public final class OMVideoTrackerFactory implements ClassFactory<OMVideoViewabilityTracker> {

    public static final OMVideoTrackerFactory INSTANCE = new OMVideoTrackerFactory();

    @Override
    public OMVideoViewabilityTracker get(DiConstructor diConstructor) {
        // Each dependency must already be registered in the container, as OMViewabilityRegistrar
        // does, or these lookups cannot resolve.
        return new OMVideoViewabilityTracker(
                diConstructor.get(Partner.class),
                diConstructor.get("OMID_JS", String.class),
                "",
                diConstructor.get(OMVideoResourceMapper.class));
    }
}
