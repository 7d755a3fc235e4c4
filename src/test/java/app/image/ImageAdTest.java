/*
 * Checks the image ad module in two ways: that the interactor and presenter factories hand each
 * dependency they receive to the built object unchanged, and that the presenters' small runnable,
 * notifier and destroyer helpers forward each event to the right listener or logger. A shared
 * Recorder logs every call on the objects it proxies as a name(args) string, and objects given a
 * name print as that name. One ordered list at the end therefore checks the whole event sequence
 * at once. Both tests run under Robolectric because the views need an Android context.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import app.Recorder;
import app.image.presenters.*;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.core.ad.*;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.deeplink.LinkResolver;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.*;
import com.smaato.sdk.core.util.OneTimeActionFactory;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.image.ad.*;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ImageAdTest {

    @Test
    public void imageAdBuild() {
        // Only the logger comes from the recorder here; the build test compares identities, not
        // calls.
        Logger logger = new Recorder().of(Logger.class);
        // A beacon tracker that returns null; only its identity matters to the assertions below.
        BeaconTracker beacons = url -> null;
        StateMachine<?, ?> stateMachine = new StateMachine<>();
        ImpressionDetector detector = new ImpressionDetector(AdStateMachine.State.IMPRESSED);
        DiRegistry registry = new DiRegistry();
        registry.registerFactory(Logger.class, c -> logger);
        registry.registerFactory(BeaconTracker.class, c -> beacons);
        // Registered under the name "banner" because the interactor factory below is built with
        // that name and must find its state machine under it.
        registry.registerFactory("banner", StateMachine.class, c -> stateMachine);
        registry.registerFactory(LinkResolver.class, c -> new LinkResolver());
        registry.registerFactory(OneTimeActionFactory.class, c -> new OneTimeActionFactory());
        // The key must match the name the factory derives from its "banner" argument, or the
        // assertion below would not see this same detector in the interactor.
        registry.registerFactory("ImageModuleInterfacebannerImage", ImpressionDetector.class, c -> detector);
        ImageAdObject ad = new ImageAdObject();
        ImageAdInteractor interactor =
                (ImageAdInteractor) new ImageAdInteractorFactory(DiConstructor.create(registry), "banner").apply(ad);
        // One list comparison checks that each interactor field holds the object registered for
        // it, position by position.
        assertEquals(List.of(ad, logger, beacons, stateMachine, detector), List.of(interactor.adObject,
                interactor.logger, interactor.beaconTracker, interactor.stateMachine, interactor.impressionDetector));

        VisibilityTrackerCreator creator = new VisibilityTrackerCreator();
        AppBackgroundDetector background = new AppBackgroundDetector();
        BannerImageAdPresenter banner =
                (BannerImageAdPresenter) new BannerPresenterFactory(logger, creator, background).apply(interactor);
        assertEquals(List.of(logger, interactor, creator, background),
                List.of(banner.logger, banner.interactor, banner.visibilityTrackerCreator, banner.backgroundDetector));
        Timer timer = new Timer();
        // Same check for the interstitial factory, which also takes a timer besides the banner's
        // dependencies.
        InterstitialImageAdPresenter interstitial = (InterstitialImageAdPresenter)
                new InterstitialPresenterFactory(logger, creator, timer, background).apply(interactor);
        assertEquals(List.of(logger, interactor, creator, timer, background), List.of(interstitial.logger,
                interstitial.interactor, interstitial.visibilityTrackerCreator, interstitial.timer, interstitial.backgroundDetector));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void imageAdEvents() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder rec = new Recorder();
        // The application context is named so that the opener's call prints as accept(context).
        rec.name(context, "context");
        // Named "banner" so listener calls that pass the presenter print as onAdError(banner) and
        // so on.
        BannerImageAdPresenter banner = rec.name(new BannerImageAdPresenter(rec.of(Logger.class), null, null, null), "banner");
        BannerImageAdPresenter$1$1 urlListener = new BannerImageAdPresenter$1$1(new BannerImageAdPresenter$1(banner));
        // Run before a view and listener are set, so the only recorded call is the logged
        // invalid-URL error, the first entry in the expected list.
        new BannerUrlErrorRunnable(urlListener).run();
        StaticImageAdContentView view = new StaticImageAdContentView(context);
        BannerAdPresenter.Listener bannerListener = rec.of(BannerAdPresenter.Listener.class);
        banner.view.set(view);
        banner.listener.set(bannerListener);
        // With view and listener now set, the same runnable logs the error again, keeps the
        // progress indicator off and reports onAdError(banner) once.
        new BannerUrlErrorRunnable(urlListener).run();
        assertFalse(view.progressIndicatorShown);
        Consumer<Context> opener = rec.of(Consumer.class);
        // Resolving the URL passes the context to the opener, recorded as accept(context).
        new BannerUrlResolveRunnable(urlListener, opener).run();
        // Each notifier calls one listener method with the presenter, giving the clicked,
        // impressed and TTL-expired entries in this order.
        for (Consumer c : List.of(new BannerClickNotifier(banner), new BannerImpressionNotifier(banner), new BannerTtlNotifier(banner))) {
            c.accept(bannerListener);
        }

        InterstitialImageAdPresenter interstitial =
                rec.name(new InterstitialImageAdPresenter(rec.of(Logger.class), null, null, null, null), "interstitial");
        InterstitialAdPresenter.Listener listener = rec.of(InterstitialAdPresenter.Listener.class);
        interstitial.listener.set(listener);
        // Turned on first so the assertion below proves the interstitial error runnable switches
        // it off.
        view.showProgressIndicator(true);
        AtomicReference<StaticImageAdContentView> viewRef = new AtomicReference<>(view);
        new InterstitialUrlErrorRunnable(new InterstitialImageAdPresenter$1$1(new InterstitialImageAdPresenter$1(interstitial)), viewRef).run();
        assertFalse(view.progressIndicatorShown);
        // With a view in the reference the opener gets its context; the next call uses an empty
        // reference and adds no entry, so only one accept(context) follows
        // onAdError(interstitial).
        new ViewRunnable(viewRef, opener).run();
        new ViewRunnable(new AtomicReference<>(), opener).run();
        // Impression, click and close are sent in this order, which the expected list mirrors.
        for (Consumer c : List.of(new InterstitialImpressionNotifier(interstitial), new InterstitialClickNotifier(interstitial),
                new InterstitialCloseNotifier(interstitial))) {
            c.accept(listener);
        }
        VisibilityTracker tracker = rec.of(VisibilityTracker.class);
        interstitial.visibilityTracker.set(tracker);
        // The destroyer calls destroy() on the tracker and empties the presenter's reference,
        // checked by the assertNull below.
        new VisibilityTrackerDestroyer(new InterstitialImageAdPresenter$2(interstitial)).accept(tracker);
        assertNull(interstitial.visibilityTracker.get());

        String invalidUrl = "error(AD,The url seems to be invalid,[])";
        // Banner entries come first, then interstitial; the banner's invalid-URL line appears
        // twice because its error runnable ran once before and once after the listener was set,
        // but onAdError(banner) appears only once.
        assertEquals(List.of(invalidUrl, invalidUrl, "onAdError(banner)", "accept(context)", "onAdClicked(banner)",
                "onAdImpressed(banner)", "onTTLExpired(banner)", invalidUrl, "onAdError(interstitial)", "accept(context)",
                "onAdImpressed(interstitial)", "onAdClicked(interstitial)", "onClose(interstitial)", "destroy()"), rec.calls);
    }
}
