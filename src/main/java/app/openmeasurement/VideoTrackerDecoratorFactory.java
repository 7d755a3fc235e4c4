/*
 * Dependency-injection factory that builds a new OMVideoViewabilityTrackerDecorator on each get
 * call. It wraps the OMVideoViewabilityTracker resolved from the same DiConstructor and adds the
 * logger taken from that container.
 */
package app.openmeasurement;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTrackerDecorator;

public final class VideoTrackerDecoratorFactory implements ClassFactory {
    public static final VideoTrackerDecoratorFactory instance;

    static {
        instance = new VideoTrackerDecoratorFactory();
    }

    @Override
    public final Object get(final DiConstructor constructor) {
        // The tracker is looked up by class, so the container needs a binding for
        // OMVideoViewabilityTracker before this factory is used.
        return new OMVideoViewabilityTrackerDecorator(DiLogLayer.getLoggerFrom(constructor), constructor.get(OMVideoViewabilityTracker.class));
    }
}
