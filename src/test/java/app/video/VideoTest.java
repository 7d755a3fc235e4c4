/*
 * Exercises the video ad wiring with JUnit under Robolectric. One test fills a DiRegistry with a
 * logger, a state machine registered under "VideoModule" and a OneTimeActionFactory, lets
 * VideoDiRegistrar add its entries, and reads the presenter builders back by shaped name. The
 * other test drives listener consumers and state listeners against a Recorder and a plain hook
 * list. Recorder hands out recording proxies whose calls gather in rec.calls as "method(label)"
 * strings, so the assertions compare the exact order of calls. The two tests share no state.
 */
package app.video;

import static com.smaato.sdk.core.ad.AdStateMachine.State.IMPRESSED;
import static com.smaato.sdk.core.ad.AdStateMachine.State.TO_BE_DELETED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.Recorder;
import app.video.di.*;

import com.smaato.sdk.core.ad.*;
import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.*;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.*;
import com.smaato.sdk.video.vast.model.Verification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void registrarWiresPresenterBuildersAndInteractors() {
        AdPresenterNameShaper shaper = new AdPresenterNameShaper();
        Logger logger = new Recorder().of(Logger.class);
        StateMachine<?, ?> stateMachine = new StateMachine<>();
        DiRegistry registry = new DiRegistry();
        // The logger and the state machine registered here are the same instances the interactor
        // is later asserted to hold. The registrar gets the same "VideoModule" name, so its lookup
        // finds this state machine.
        registry.registerFactory(Logger.class, c -> logger);
        registry.registerFactory("VideoModule", StateMachine.class, c -> stateMachine);
        registry.registerFactory(OneTimeActionFactory.class, c -> new OneTimeActionFactory());
        // accept adds the registrar's factories to the same registry. DiConstructor.create is
        // called only after that, so it resolves from every registration made so far.
        new VideoDiRegistrar(shaper, "VideoModule").accept(registry);
        DiConstructor di = DiConstructor.create(registry);
        // Builders are keyed by the shaper's name for the VIDEO format plus the presenter
        // interface. Rewarded and interstitial therefore resolve to separate builders, told apart
        // here by the type of their videoProperties.
        VideoAdPresenterBuilder rewarded = (VideoAdPresenterBuilder)
                di.get(shaper.shapeName(AdFormat.VIDEO, RewardedAdPresenter.class), AdPresenterBuilder.class);
        VideoAdPresenterBuilder interstitial = (VideoAdPresenterBuilder)
                di.get(shaper.shapeName(AdFormat.VIDEO, InterstitialAdPresenter.class), AdPresenterBuilder.class);
        assertTrue(rewarded.videoProperties instanceof DiVideoAdLayer.RewardedVideoProperties);
        assertTrue(interstitial.videoProperties instanceof DiVideoAdLayer.InterstitialVideoProperties);
        VideoAdObject ad = new VideoAdObject();
        // interactorProvider builds one interactor per ad object. The list comparison checks that
        // the ad is passed through and that the logger and state machine are the registered
        // instances.
        VideoAdInteractor interactor = interstitial.interactorProvider.apply(ad);
        assertEquals(List.of(ad, logger, stateMachine), List.of(interactor.adObject, interactor.logger, interactor.stateMachine));
        // Two lookups giving different objects shows that VerificationResourceMapper instances are
        // not shared between requests.
        assertNotSame(di.get(VerificationResourceMapper.class), di.get(VerificationResourceMapper.class));

        Verification first = new Verification("vendorA", List.of("https://a.example/v.js"));
        Verification second = new Verification("vendorB", List.of("https://b.example/v.js", "https://b.example/w.js"));
        // Each apply call adds one Verification to the map under every one of its script URLs.
        // Chaining the two calls gives three keys, and both of vendorB's URLs point to the same
        // object.
        HashMap map = VerificationMapBuilder.INSTANCE.apply(second, VerificationMapBuilder.INSTANCE.apply(first, new HashMap()));
        assertEquals(Map.of("https://a.example/v.js", first, "https://b.example/v.js", second,
                "https://b.example/w.js", second), map);

        // An empty anonymous subclass is enough, because only its identity is checked in the built
        // presenter.
        VideoViewabilityTracker tracker = new VideoViewabilityTracker() { };
        // The comparison below shows the tracker stored between the second and third components,
        // so the builder function slots it into the presenter's fields in that position.
        InterstitialVideoAdPresenter presenter = new InterstitialPresenterBuilderFunction(tracker)
                .apply(new VideoAdPresenterBuilder.AdPresenterComponents("a", "b", "c", "d"));
        assertEquals(List.of("a", "b", tracker, "c", "d"),
                List.of(presenter.a, presenter.b, presenter.tracker, presenter.c, presenter.d));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void presenterEventsReachListenersAndHooks() {
        // The Recorder both creates listener proxies and labels presenters. Each recorded call
        // therefore reads as the callback name with the label of the presenter it received.
        Recorder rec = new Recorder();
        InterstitialVideoAdPresenter interstitial =
                rec.name(new InterstitialVideoAdPresenter(null, null, null, null, null), "interstitial");
        InterstitialAdPresenter.Listener listener = rec.of(InterstitialAdPresenter.Listener.class);
        // Each consumer, given a listener, invokes one callback with its presenter. The order of
        // this list sets the expected order in rec.calls.
        for (Consumer c : List.of(new InterstitialImpressionConsumer(interstitial), new InterstitialClickConsumer(interstitial),
                new InterstitialTtlConsumer(interstitial), new InterstitialErrorConsumer(interstitial),
                new InterstitialCloseConsumer(interstitial))) {
            c.accept(listener);
        }
        RewardedVideoAdPresenter rewarded = rec.name(new RewardedVideoAdPresenter(), "rewarded");
        RewardedAdPresenter.Listener rewardedListener = rec.of(RewardedAdPresenter.Listener.class);
        for (Consumer c : List.of(new RewardedStartConsumer(rewarded), new RewardedImpressionConsumer(rewarded),
                new RewardedClickConsumer(rewarded), new RewardedCompletedConsumer(rewarded),
                new RewardedErrorConsumer(rewarded), new RewardedListenerCloseConsumer(rewarded))) {
            c.accept(rewardedListener);
        }
        // OnCloseEnabledListener is a separate listener type. Both the close-enabled consumer and
        // the close consumer deliver to it, which gives the last two expected entries.
        RewardedAdPresenter.OnCloseEnabledListener closeListener = rec.of(RewardedAdPresenter.OnCloseEnabledListener.class);
        new RewardedCloseEnabledConsumer(rewarded).accept(closeListener);
        new RewardedCloseConsumer(rewarded).accept(closeListener);
        assertEquals(List.of("onAdImpressed(interstitial)", "onAdClicked(interstitial)", "onTTLExpired(interstitial)",
                "onAdError(interstitial)", "onClose(interstitial)", "onStart(rewarded)", "onAdImpressed(rewarded)",
                "onAdClicked(rewarded)", "onCompleted(rewarded)", "onAdError(rewarded)", "onClose(rewarded)",
                "onCloseEnabled(rewarded)", "onClose(rewarded)"), rec.calls);

        List<String> hooks = new ArrayList<>();
        // The three overrides record only their own names, so the list shows which hooks the state
        // and TTL listeners reached and in what order.
        VideoAdPresenter video = new VideoAdPresenter() {
            @Override
            public void g() {
                hooks.add("g");
            }

            @Override
            public void i() {
                hooks.add("i");
            }

            @Override
            public void m() {
                hooks.add("m");
            }
        };
        // The delete listeners below are handed this wrapper, not the presenter itself, and reach
        // the presenter's hooks through it.
        VideoAdPresenter$1 owner = new VideoAdPresenter$1(video);
        // Seven events below produce four hook calls, so some transitions reach no hook. Only the
        // combined order i, g, g, m is asserted, not which listener produced each entry.
        new VideoPlayerDeleteListener(owner).onStateChanged(null, IMPRESSED, null);
        new VideoPlayerDeleteListener(owner).onStateChanged(IMPRESSED, TO_BE_DELETED, new Metadata());
        new VideoPlayerDeleteListenerAlt(owner).onStateChanged(TO_BE_DELETED, IMPRESSED, null);
        new VideoPlayerDeleteListenerAlt(owner).onStateChanged(IMPRESSED, TO_BE_DELETED, null);
        new VideoPresenterDeleteListener(video).onStateChanged(null, IMPRESSED, null);
        new VideoPresenterDeleteListener(video).onStateChanged(null, TO_BE_DELETED, null);
        new VideoPresenterTtlListener(video).onTTLExpired(null);
        assertEquals(List.of("i", "g", "g", "m"), hooks);
    }
}
