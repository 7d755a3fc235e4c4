/*
 * Dependency-injection factory that creates a new OMWebViewViewabilityTracker on each get call,
 * built from the OMID Partner resolved from the container.
 */
package app.openmeasurement;

import com.iab.omid.library.smaato.adsession.Partner;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.openmeasurement.OMWebViewViewabilityTracker;

public final class WebViewTrackerFactory implements ClassFactory {
    public static final WebViewTrackerFactory instance;

    static {
        instance = new WebViewTrackerFactory();
    }

    @Override
    public final Object get(final DiConstructor constructor) {
        // The Partner is looked up by class, so the container needs that binding first.
        return new OMWebViewViewabilityTracker(constructor.get(Partner.class));
    }
}
