/*
 * Wires Open Measurement viewability into the DI registry. The Partner and the OM script string
 * named OMID_JS use singleton registration, and the concrete OM web view and video trackers and
 * the resource mapper get plain factories. Under the plugin's name, the generic
 * WebViewViewabilityTracker and VideoViewabilityTracker types are bound to separate decorator
 * factories. A lookup of a generic type by the plugin name therefore reaches those factories,
 * while the concrete OM tracker classes are resolved by class alone.
 */
package app.openmeasurement;

import com.iab.omid.library.smaato.adsession.Partner;
import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.analytics.WebViewViewabilityTracker;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OMVideoResourceMapper;
import com.smaato.sdk.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.openmeasurement.OMWebViewViewabilityTracker;

public final class OMViewabilityRegistrar implements Consumer<DiRegistry> {

    public final OMViewabilityPlugin viewabilityPlugin;

    public OMViewabilityRegistrar(OMViewabilityPlugin viewabilityPlugin) {
        this.viewabilityPlugin = viewabilityPlugin;
    }

    @Override
    public void accept(DiRegistry diRegistry) {
        // Partner is built by OmidPartnerFactory, and OMVideoTrackerFactory reads it from the
        // container by class.
        diRegistry.registerSingletonFactory(Partner.class, OmidPartnerFactory.INSTANCE);

        diRegistry.registerFactory(viewabilityPlugin.getName(),
                WebViewViewabilityTracker.class,
                WebViewTrackerDecoratorFactory.instance);
        diRegistry.registerFactory(OMWebViewViewabilityTracker.class,
                WebViewTrackerFactory.instance);

        diRegistry.registerFactory(viewabilityPlugin.getName(),
                VideoViewabilityTracker.class,
                VideoTrackerDecoratorFactory.instance);
        diRegistry.registerFactory(OMVideoViewabilityTracker.class,
                OMVideoTrackerFactory.INSTANCE);
        diRegistry.registerFactory(OMVideoResourceMapper.class,
                VideoResourceMapperFactory.instance);

        // OMVideoTrackerFactory reads this entry by the same OMID_JS name and String type, so the
        // two must change together.
        diRegistry.registerSingletonFactory("OMID_JS", String.class, OmsdkAssetLoader.INSTANCE);
    }
}
