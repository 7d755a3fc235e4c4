/*
 * Verifies the interstitial CSM module: its two registrars, combined with a host registry that
 * supplies shared services, must let the loader plugin find a presenter builder by its shaped
 * name. That builder must make interactors holding the host's logger, one-time action factory and
 * an IMPRESSED-based detector. The test then checks that the network event mapper picks the event
 * matching each ad object's network. Finally it checks that each notifier runnable or consumer
 * turns one event into the expected ad-event or listener call, recorded in order.
 */
package app.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import app.Recorder;
import app.interstitial.csm.di.*;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.core.ad.*;
import com.smaato.sdk.core.csm.*;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.OneTimeActionFactory;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.AdEventNotifier;
import com.smaato.sdk.interstitial.csm.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialCsmTest {

    @Test
    public void registrarsWireBuilderInteractorsAndNetworkEvents() {
        Logger logger = new Recorder().of(Logger.class);
        AdPresenterNameShaper shaper = new AdPresenterNameShaper();
        DiRegistry host = new DiRegistry();
        host.registerFactory(Logger.class, c -> logger);
        host.registerFactory(BeaconTracker.class, c -> url -> null);
        // A singleton, so the later check that the interactor holds
        // di.get(OneTimeActionFactory.class) compares one shared instance.
        host.registerSingletonFactory(OneTimeActionFactory.class, c -> new OneTimeActionFactory());
        host.registerFactory(Application.class, c -> RuntimeEnvironment.getApplication());
        host.registerFactory(CsmAdResponseParser.class, c -> new CsmAdResponseParser());
        host.registerFactory(AdPresenterNameShaper.class, c -> shaper);
        // Both registrars write into their own registry; DiConstructor.create takes it together
        // with the host registry so module factories can resolve the host's logger, parser and
        // shaper.
        InterstitialCsmModuleInterface module = new InterstitialCsmModuleInterface();
        DiRegistry registry = new DiRegistry();
        new CsmModuleRegistrar(module).accept(registry);
        new CsmPresenterFactoryRegistrar(module, shaper).accept(registry);
        DiConstructor di = DiConstructor.create(host, registry);

        InterstitialCsmAdLoaderPlugin plugin = CsmAdLoaderPluginFactory.INSTANCE.get(di);
        // A name the module never registered gives null rather than an exception.
        assertNull(plugin.builderLookup.apply("VIDEOInterstitialAdPresenter"));
        // The key the plugin accepts is the one the shaper builds from the CSM format and the
        // interstitial presenter type.
        InterstitialCsmAdPresenterBuilderImpl builder =
                plugin.builderLookup.apply(shaper.shapeName(AdFormat.CSM, InterstitialAdPresenter.class));
        assertSame(logger, builder.logger);
        // No network events were registered, so the builder's collection is empty.
        assertFalse(builder.networkEvents.iterator().hasNext());
        CsmAdObject ad = new CsmAdObject(new Network("AdMob", "com.example.AdMobEvent", false));
        CsmAdInteractor interactor = builder.interactorProvider.apply(ad);
        assertSame(ad, interactor.getAdObject());
        assertSame(di.get(OneTimeActionFactory.class), interactor.oneTimeActionFactory);
        // The detector built for CSM interactors treats IMPRESSED as the impression state.
        assertEquals(AdStateMachine.State.IMPRESSED, interactor.impressionDetector.impressionState);

        SMAInterstitialNetworkEvent admob = () -> "admob";
        SMAInterstitialNetworkEvent custom = () -> "com.example.MyEvent";
        // The custom event is listed first, yet the mapper must pick admob for the first ad, so
        // the choice does not rest on list position.
        NetworkEventPresenterMapper mapper = new NetworkEventPresenterMapper(List.of(custom, admob), logger);
        assertSame(admob, ((InterstitialCsmAdPresenterImpl) mapper.apply(interactor)).networkEvent);
        // This network's class name equals the custom event's returned name, and the mapper
        // selects custom for it.
        CsmAdInteractor customInteractor = builder.interactorProvider.apply(
                new CsmAdObject(new Network("Mine", "com.example.MyEvent", true)));
        assertSame(custom, ((InterstitialCsmAdPresenterImpl) mapper.apply(customInteractor)).networkEvent);
        // With no event matching the first network, a presenter is still built, but with a null
        // network event.
        assertNull(((InterstitialCsmAdPresenterImpl) new NetworkEventPresenterMapper(List.of(custom), logger)
                .apply(interactor)).networkEvent);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void csmEventsReachTheAdAndPresenterListeners() {
        Recorder rec = new Recorder();
        InterstitialCsmAdImpl$1 ad = new InterstitialCsmAdImpl$1(
                new InterstitialCsmAdImpl("key", rec.of(AdEventNotifier.class), rec.of(InterstitialCsmAdPresenter.class)));
        // Runnables fire in this order; the error notifier records notifyEvent and then release(),
        // which is why release() sits between ERROR and CLOSE in the expected list.
        for (Runnable r : List.of(new OpenNotifier(ad), new ImpressionNotifier(ad), new ClickNotifier(ad),
                new TtlExpiredNotifier(ad), new AdErrorNotifier(ad), new CloseNotifier(ad))) {
            r.run();
        }
        assertEquals(List.of("notifyEvent(key,OPEN)", "notifyEvent(key,IMPRESS)", "notifyEvent(key,CLICK)",
                "notifyEvent(key,TTL_EXPIRED)", "notifyEvent(key,ERROR)", "release()", "notifyEvent(key,CLOSE)"), rec.calls);

        // Cleared so the second assertion lists only the presenter listener calls.
        rec.calls.clear();
        // Named "p" so every listener call prints as method(p).
        InterstitialCsmAdPresenterImpl presenter = rec.name(new InterstitialCsmAdPresenterImpl(null, null, null), "p");
        InterstitialCsmAdPresenterImpl$1 network = new InterstitialCsmAdPresenterImpl$1(presenter);
        CsmAdPresenter.Listener load = rec.of(CsmAdPresenter.Listener.class);
        // The network-level and presenter-level failure notifiers both reach onAdFailedToLoad,
        // giving two identical entries.
        for (Consumer c : List.of(new NetworkLoadedNotifier(network), new NetworkLoadFailureNotifier(network),
                new PresenterFailedNotifier(presenter))) {
            c.accept(load);
        }
        InterstitialCsmAdPresenter.Listener show = rec.of(InterstitialCsmAdPresenter.Listener.class);
        // TTL expiry is sent once through the network callback and once through the presenter, so
        // onTTLExpired(p) appears twice.
        for (Consumer c : List.of(new NetworkOpenedNotifier(network), new PresenterImpressedNotifier(presenter),
                new PresenterClickedNotifier(presenter), new NetworkTtlExpiredNotifier(network),
                new PresenterTtlExpiredNotifier(presenter), new NetworkClosedNotifier(network))) {
            c.accept(show);
        }
        assertEquals(List.of("onAdLoaded(p)", "onAdFailedToLoad(p)", "onAdFailedToLoad(p)", "onAdOpened(p)",
                "onAdImpressed(p)", "onAdClicked(p)", "onTTLExpired(p)", "onTTLExpired(p)", "onAdClosed(p)"), rec.calls);
    }
}
