/*
 * Dependency-injection factory that builds a new OMWebViewViewabilityTrackerDecorator on each get
 * call. It wraps the OMWebViewViewabilityTracker resolved from the container and adds the logger
 * taken from the same DiConstructor.
 */
package app.openmeasurement;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.openmeasurement.OMWebViewViewabilityTrackerDecorator;

public final class WebViewTrackerDecoratorFactory implements ClassFactory {
    public static final WebViewTrackerDecoratorFactory instance;

    static {
        instance = new WebViewTrackerDecoratorFactory();
    }

    @Override
    public final Object get(final DiConstructor constructor) {
        // The tracker is looked up by class, so a binding for OMWebViewViewabilityTracker has to
        // be available in this container.
        return new OMWebViewViewabilityTrackerDecorator(DiLogLayer.getLoggerFrom(constructor), constructor.get(OMWebViewViewabilityTracker.class));
    }
}
