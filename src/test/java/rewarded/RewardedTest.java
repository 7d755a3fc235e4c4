/*
 * Checks the rewarded ad module's wiring and callbacks. The first test builds a host registry with
 * an application, a logger, a configuration and a repository provider, then adds the module's
 * registrations and checks what each resolved instance shares. The second test drives the load
 * dispatchers and ad event notifiers against a Recorder-made listener. It then checks the objects
 * and call sequence that reach that listener, read back from the recorder's args and calls lists.
 */
package rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import app.Recorder;
import rewarded.factories.*;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.FullscreenAdDimensionMapper;
import com.smaato.sdk.core.api.AdRequestExtrasProvider;
import com.smaato.sdk.core.api.VideoTypeAdRequestExtrasProvider;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.DiAdRepository;
import com.smaato.sdk.rewarded.*;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdImpl;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenter;
import com.smaato.sdk.rewarded.repository.RetainedAdPresenterRepository;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RewardedTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registrarWiresTheRewardedInstance() {
        // The recorded logger is registered in the host so that the test can later check it is the
        // very object the instance holds.
        Logger logger = new Recorder().of(Logger.class);
        Map<String, AdRepository> repositories = new HashMap<>();
        DiRegistry host = new DiRegistry();
        host.registerFactory(Application.class, c -> app);
        host.registerFactory(Logger.class, c -> logger);
        host.registerFactory(SdkConfiguration.class, c -> new SdkConfiguration());
        host.registerFactory(FullscreenAdDimensionMapper.class, c -> new FullscreenAdDimensionMapper());
        // The provider caches one repository per name, so the test can fetch the one created under
        // the module's name and compare identity.
        host.registerFactory(DiAdRepository.Provider.class, c -> name -> repositories.computeIfAbsent(name, n -> new AdRepository()));
        DiRegistry module = new DiRegistry();
        RewardedModuleRegistrar.instance.accept(module);
        // The host registry comes first and the module second; the module's factories resolve
        // their dependencies across both.
        DiConstructor di = DiConstructor.create(host, module);

        RewardedInterstitialInstance instance = di.get(RewardedInterstitialInstance.class);
        RewardedInterstitialInstance other = di.get(RewardedInterstitialInstance.class);
        // Each get builds a new instance with its own factory, while the key-value holder is one
        // shared object.
        assertNotSame(instance, other);
        assertSame(instance.keyValuePairsHolder, other.keyValuePairsHolder);
        assertNotSame(instance.rewardedFactory, other.rewardedFactory);
        // The instance's repository is the one the provider created under the name
        // RewardedAdModuleInterface.
        assertSame(repositories.get("RewardedAdModuleInterface"), instance.adRepository);
        assertSame(di.get(RetainedAdPresenterRepository.class), instance.rewardedFactory.a);
        assertSame(UuidSupplier.instance, instance.rewardedFactory.b);
        assertEquals(List.of(app, logger), List.of(instance.application, instance.logger));
        // The module also registers a request extras provider under that same name, with video
        // type rewarded.
        assertEquals("rewarded", ((VideoTypeAdRequestExtrasProvider)
                di.get("RewardedAdModuleInterface", AdRequestExtrasProvider.class)).videoType);
        String key = (String) UuidSupplier.instance.get();
        // The supplier yields 36-character strings, the length of a hyphenated UUID, and a
        // different one on each call.
        assertEquals(36, key.length());
        assertNotEquals(key, UuidSupplier.instance.get());
    }

    @Test
    public void loadResultsAndAdEventsReachTheAppListener() {
        Recorder rec = new Recorder();
        Logger logger = rec.of(Logger.class);
        RewardedFactory factory = new RewardedFactory(new RetainedAdPresenterRepository(), UuidSupplier.instance);
        // Only the factory, application and logger are supplied; the nulls are enough for the
        // dispatch paths exercised below.
        RewardedInterstitialInstance$1 loader = new RewardedInterstitialInstance$1(
                new RewardedInterstitialInstance(factory, null, null, null, null, null, app, logger));
        EventListener listener = rec.of(EventListener.class);
        RewardedVideoAdPresenter presenter = new RewardedVideoAdPresenter();
        new AdLoadedDispatcher(loader, presenter).accept(listener);
        // Each dispatcher hands the listener one object, read back in call order from the
        // recorder: index 0 here, then 1 to 3 below.
        RewardedInterstitialAdImpl ad = (RewardedInterstitialAdImpl) rec.args.get(0)[0];
        // The loaded ad takes the instance's application and logger, the presenter passed in, the
        // listener, and the factory's two members.
        assertEquals(List.of(app, logger, presenter, listener, factory.a, factory.b),
                List.of(ad.application, ad.logger, ad.presenter, ad.listener, ad.repository, ad.keySupplier));
        RewardedCsmAdPresenter csmPresenter = new RewardedCsmAdPresenter() { };
        new CsmAdLoadedDispatcher(loader, csmPresenter).accept(listener);
        RewardedCsmAdImpl csmAd = (RewardedCsmAdImpl) rec.args.get(1)[0];
        assertEquals(List.of(logger, csmPresenter, listener), List.of(csmAd.logger, csmAd.presenter, csmAd.listener));
        // The loader exception's error code is mapped to the matching RewardedError and paired
        // with the ad space and unit ids.
        new AdLoadFailedDispatcher(loader, new AdLoaderException(AdLoaderException.Error.INTERNAL_ERROR), "space", "unit")
                .accept(listener);
        RewardedRequestError failed = (RewardedRequestError) rec.args.get(2)[0];
        assertEquals(List.of(RewardedError.INTERNAL_ERROR, "space", "unit"), List.of(failed.error, failed.adSpaceId, failed.adUnitId));
        // An invalid request carries INVALID_REQUEST and passes the null unit id through
        // unchanged.
        new InvalidRequestNotifier(listener, "space", null).run();
        RewardedRequestError invalid = (RewardedRequestError) rec.args.get(3)[0];
        assertEquals(RewardedError.INVALID_REQUEST, invalid.error);
        assertNull(invalid.adUnitId);
        // A null loader ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> new AdLoadedDispatcher(null, presenter).accept(listener));

        // Clearing the recorded calls and naming the ad lets the event calls below be compared as
        // plain strings.
        rec.calls.clear();
        rec.name(ad, "ad");
        RewardedInterstitialAdImpl$1 events = new RewardedInterstitialAdImpl$1(ad);
        // Each notifier forwards one event to the ad's listener with the ad as argument; the list
        // order fixes the order in which the calls must appear.
        for (Runnable r : List.of(new StartedNotifier(events), new ClickNotifier(events), new RewardNotifier(events),
                new TtlExpiredNotifier(events), new ErrorNotifier(events), new ClosedNotifier(events))) {
            r.run();
        }
        // The error event is the only one with a second argument, INTERNAL_ERROR.
        assertEquals(List.of("onAdStarted(ad)", "onAdClicked(ad)", "onAdReward(ad)", "onAdTTLExpired(ad)",
                "onAdError(ad,INTERNAL_ERROR)", "onAdClosed(ad)"), rec.calls);
    }
}
