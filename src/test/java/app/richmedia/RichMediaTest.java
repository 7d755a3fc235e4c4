/*
 * Exercises the rich media module in four tests: dependency wiring and presenter-builder
 * callbacks, banner and interstitial event helpers, MRAID resize and orientation handling, and
 * widget listeners on the content and web views. Each helper is a small Runnable, Consumer or
 * listener that forwards one event. A Recorder proxies loggers, listeners and callbacks and
 * records every call as a name(args) string, so most checks compare the full ordered call log.
 * Named objects print as their name, and rec.args keeps each call's arguments for values the log
 * cannot show.
 */
package app.richmedia;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;

import app.Recorder;
import app.richmedia.callbacks.*;
import app.richmedia.mraid.callbacks.*;
import app.richmedia.widget.listeners.*;

import com.smaato.sdk.ad.BeaconTracker;
import com.smaato.sdk.core.ad.*;
import com.smaato.sdk.core.analytics.WebViewViewabilityTracker;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.deeplink.LinkResolver;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.*;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.richmedia.ad.*;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidDataProvider;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.*;
import com.smaato.sdk.richmedia.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class RichMediaTest {
    /**
     * The application context, shared by the tests that need views but no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void richMediaBuild() throws Exception {
        Recorder rec = new Recorder();
        Logger logger = rec.of(Logger.class);
        StateMachine<?, ?> stateMachine = new StateMachine<>();
        ImpressionDetector detector = new ImpressionDetector(AdStateMachine.State.IMPRESSED);
        DiRegistry registry = new DiRegistry();
        registry.registerFactory(Logger.class, c -> logger);
        registry.registerFactory(BeaconTracker.class, c -> url -> null);
        registry.registerFactory("banner", StateMachine.class, c -> stateMachine);
        registry.registerFactory(LinkResolver.class, c -> new LinkResolver());
        registry.registerFactory(AdQualityViolationReporter.class, c -> new AdQualityViolationReporter());
        registry.registerFactory(OneTimeActionFactory.class, c -> new OneTimeActionFactory());
        // The detector must sit under the exact name the provider looks up for the banner rich
        // media module, or the assertion below would not see this instance.
        registry.registerFactory("RichMediaModuleInterfacebannerRichMedia", ImpressionDetector.class, c -> detector);
        // The factory is bound to the "banner" name, so an unnamed StateMachine lookup through the
        // provided constructor returns the machine registered as "banner", as the next line
        // asserts.
        registry.registerFactory(NamedDiConstructorProvider.class, new DiClassFactory("banner"));
        DiConstructor di = DiConstructor.create(registry);
        assertSame(stateMachine, di.get(NamedDiConstructorProvider.class).get(StateMachine.class));
        RichMediaAdObject ad = new RichMediaAdObject();
        RichMediaAdInteractor interactor = (RichMediaAdInteractor) new RichMediaAdInteractorProvider(di, "banner").apply(ad);
        assertEquals(List.of(ad, logger, stateMachine, detector),
                List.of(interactor.adObject, interactor.logger, interactor.stateMachine, interactor.impressionDetector));

        RichMediaAdPresenterBuilder builder = rec.name(new RichMediaAdPresenterBuilder(), "builder");
        AdPresenterBuilder.Listener listener = rec.of(AdPresenterBuilder.Listener.class);
        // A successful build passes the builder and the presenter to the listener.
        new AdPresenterBuildSuccessAction(builder, listener).invoke(rec.name(new BannerRichMediaAdPresenter(logger), "presenter"));
        AdPresenterBuilderException invalid =
                rec.name(new AdPresenterBuilderException(AdPresenterBuilder.Error.INVALID_RESPONSE, null), "invalid");
        // An AdPresenterBuilderException is passed on as is, so the listener receives the same
        // named object.
        new AdPresenterBuildErrorAction(builder, listener).invoke(invalid);
        IllegalStateException failure = new IllegalStateException();
        // Any other exception is wrapped in a new GENERIC exception whose cause is the original;
        // the log cannot show it by name, so it is read back from rec.args.
        new AdPresenterBuildErrorAction(builder, listener).invoke(failure);
        assertEquals(List.of("onAdPresenterBuildSuccess(builder,presenter)", "onAdPresenterBuildError(builder,invalid)"),
                rec.calls.subList(0, 2));
        AdPresenterBuilderException wrapped = (AdPresenterBuilderException) rec.args.get(2)[1];
        assertEquals(AdPresenterBuilder.Error.GENERIC, wrapped.errorType);
        assertSame(failure, wrapped.getCause());
        // Both functions wrap any throwable in a failed Flow; only the error type differs, GENERIC
        // here and INVALID_RESPONSE below.
        Flow<?> generic = (Flow<?>) GenericErrorFunction.INSTANCE.apply(failure);
        assertEquals(AdPresenterBuilder.Error.GENERIC, ((AdPresenterBuilderException) generic.error).errorType);
        Flow<?> invalidResponse = (Flow<?>) InvalidResponseFunction.INSTANCE.apply(failure);
        assertEquals(AdPresenterBuilder.Error.INVALID_RESPONSE, ((AdPresenterBuilderException) invalidResponse.error).errorType);

        // The non-ASCII character makes the round trip depend on decoding with the declared
        // charset.
        byte[] body = "<p>café</p>".getBytes(StandardCharsets.UTF_8);
        assertEquals("<p>café</p>", new ApiResponseBodyCallable(new ApiAdResponse(body, "UTF-8")).call());
        // An unknown charset name surfaces from call() as UnsupportedEncodingException.
        assertThrows(UnsupportedEncodingException.class,
                () -> new ApiResponseBodyCallable(new ApiAdResponse(body, "no-such-charset")).call());
    }

    @Test
    public void richMediaEvents() {
        Recorder rec = new Recorder();
        rec.name(context, "context");
        RichMediaAdContentView view = new RichMediaAdContentView(context);
        BannerRichMediaAdPresenter banner = rec.name(new BannerRichMediaAdPresenter(rec.of(Logger.class)), "banner");
        BannerRichMediaAdPresenter.RichMediaAdContentViewCallback bannerCallback =
                new BannerRichMediaAdPresenter.RichMediaAdContentViewCallback(banner);
        // Before the view and listener are set, only the logged error is recorded.
        new BannerInvalidUrlRunnable(bannerCallback).run();
        BannerAdPresenter.Listener bannerListener = rec.of(BannerAdPresenter.Listener.class);
        banner.view.set(view);
        banner.listener.set(bannerListener);
        // With view and listener set, the error also keeps the progress indicator off and reports
        // onAdError(banner).
        new BannerInvalidUrlRunnable(bannerCallback).run();
        assertFalse(view.progressIndicatorShown);
        Consumer<Context> opener = rec.of(Consumer.class);
        // Passes the context to the opener, recorded as accept(context).
        new BannerProgressContextRunnable(bannerCallback, opener).run();
        new BannerUnloadRunnable(bannerCallback).run();
        // Expanded, impressed and TTL-expired are reported in this order, closing the banner part
        // of the log.
        for (Consumer c : List.of(new BannerAdExpandedConsumer(bannerCallback), new BannerImpressionConsumer(banner),
                new BannerTtlExpiredConsumer(banner))) {
            c.accept(bannerListener);
        }
        String invalidUrl = "error(AD,The url seems to be invalid,[])";
        assertEquals(List.of(invalidUrl, invalidUrl, "onAdError(banner)", "accept(context)", "onAdUnload(banner)",
                "onAdExpanded(banner)", "onAdImpressed(banner)", "onTTLExpired(banner)"), rec.calls);

        rec.calls.clear();
        List<AdStateMachine.Event> events = new ArrayList<>();
        // This state machine only collects events, so the click guard can be observed without real
        // state changes.
        StateMachine<AdStateMachine.Event, AdStateMachine.State> machine = new StateMachine<>() {
            @Override
            public void onEvent(AdStateMachine.Event event) {
                events.add(event);
            }
        };
        AppBackgroundDetector background = new AppBackgroundDetector();
        InterstitialRichMediaAdPresenter interstitial =
                rec.name(new InterstitialRichMediaAdPresenter(machine, background, rec.of(Logger.class)), "interstitial");
        InterstitialAdPresenter.Listener listener = rec.of(InterstitialAdPresenter.Listener.class);
        interstitial.view = new WeakReference<>(view);
        interstitial.listener.set(listener);
        InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback callback =
                new InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback(interstitial);
        InterstitialRichMediaAdPresenter$RichMediaAdContentViewCallback$1 urlListener =
                new InterstitialRichMediaAdPresenter$RichMediaAdContentViewCallback$1(callback);
        // With the app in the foreground the click opens the URL and sends CLICK to the state
        // machine.
        new InterstitialClickRunnable(urlListener, opener).run();
        background.appInBackground = true;
        // In the background the opener still runs, giving the second accept(context), but CLICK is
        // skipped and an info line is logged, so events keeps a single CLICK.
        new InterstitialClickRunnable(urlListener, opener).run();
        assertEquals(List.of(AdStateMachine.Event.CLICK), events);
        // Turned on first so the next assertion proves the invalid-URL runnable switches it off.
        view.showProgressIndicator(true);
        new InterstitialInvalidUrlRunnable(callback).run();
        assertFalse(view.progressIndicatorShown);
        new InterstitialUnloadRequestRunnable(callback).run();
        // The error-close consumer reports onAdError and then onClose.
        new InterstitialErrorCloseConsumer(callback).accept(listener);
        // Reports onAdImpressed and then tracks the impression on the web view tracker, in that
        // order.
        new InterstitialImpressionConsumer(interstitial, rec.of(WebViewViewabilityTracker.class)).accept(listener);
        new InterstitialCloseConsumer(interstitial).accept(listener);
        assertEquals(List.of("accept(context)", "accept(context)",
                "info(AD,skipping click event, because app is in background,[])", invalidUrl, "onAdError(interstitial)",
                "onAdUnload(interstitial)", "onAdError(interstitial)", "onClose(interstitial)",
                "onAdImpressed(interstitial)", "trackImpression()", "onClose(interstitial)"), rec.calls);

        RichMediaVisibilityTracker tracker = rec.of(RichMediaVisibilityTracker.class);
        interstitial.visibilityTracker.set(tracker);
        InterstitialRichMediaAdPresenter$1 attachListener = new InterstitialRichMediaAdPresenter$1(interstitial);
        // Clearing through the attach listener destroys the recorded tracker and empties its
        // reference.
        new InterstitialTrackerClearConsumer(attachListener).accept(tracker);
        // Detaching destroys the real view and empties the presenter's view reference; the view
        // records nothing, so destroy() from the tracker stays the last call.
        new InterstitialViewDetachConsumer(attachListener).accept(view);
        assertNull(interstitial.visibilityTracker.get());
        assertNull(interstitial.view.get());
        assertTrue(view.destroyed);
        assertEquals("destroy()", rec.calls.get(rec.calls.size() - 1));
    }

    @Test
    public void mraidResizeAndOrientation() {
        Recorder rec = new Recorder();
        // A started activity is needed because orientation requests go through it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrientationManager orientation = new OrientationManager();
        // The provider is built on an object named "props", so the expand callback prints it by
        // that name.
        MraidPresenterImpl presenter = new MraidPresenterImpl(new MraidDataProvider(rec.name(new Object(), "props")), orientation);
        MraidPresenterImpl$1 mraid = new MraidPresenterImpl$1(presenter);
        RichMediaAdContentView view = new RichMediaAdContentView(activity);
        Rect source = new Rect(0, 0, 320, 50);
        Rect target = new Rect(10, 20, 310, 270);
        // Without a resize callback this call records nothing; after the callback is set, the
        // second call records one accept, read back from rec.args.get(0).
        new ResizeAreaMapper(mraid, source, target).accept(view);
        presenter.resizeCallback = rec.of(Consumer.class);
        new ResizeAreaMapper(mraid, source, target).accept(view);
        ResizeParams params = (ResizeParams) rec.args.get(0)[0];
        assertEquals(List.of(source, target), List.of(params.sourceRect, params.targetRect));

        // Start from unspecified so the later reset can be seen to restore it.
        activity.setRequestedOrientation(SCREEN_ORIENTATION_UNSPECIFIED);
        presenter.expandCallback = rec.of(BiConsumer.class);
        // Applies landscape to the view's activity and then calls the expand callback with the URL
        // and the provider's properties, entry 1 after the resize call.
        new OrientationApplier(mraid, new MraidOrientationProperties(SCREEN_ORIENTATION_LANDSCAPE), "https://expand.example")
                .accept(view);
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals("accept(https://expand.example,props)", rec.calls.get(1));
        // This view is made from the application context, not the activity, and orientation.a
        // still holds UNSPECIFIED afterwards.
        new OrientationResetter(mraid).accept(new RichMediaAdContentView(context));
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, (int) orientation.a);
        // With the activity-backed view the reset returns the activity to UNSPECIFIED and
        // orientation.a becomes null.
        new OrientationResetter(mraid).accept(view);
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertNull(orientation.a);
        // Orientation properties without an expand URL still set the activity to portrait.
        new OrientationPropertiesApplier(mraid, new MraidOrientationProperties(SCREEN_ORIENTATION_PORTRAIT)).accept(view);
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void widgetListeners() {
        Recorder rec = new Recorder();
        RichMediaAdContentView view = rec.name(new RichMediaAdContentView(context), "view");
        RichMediaWebView webView = new RichMediaWebView();
        RichMediaAdContentView.Callback callback = rec.of(RichMediaAdContentView.Callback.class);
        // clicked is set first so each notifier can be seen to reset it while passing the URL on.
        webView.clicked = true;
        new UrlClickNotifier(view, webView, callback).accept("https://a.example");
        assertFalse(webView.clicked);
        webView.clicked = true;
        new PlayVideoNotifier(view, webView, callback).accept("https://v.example");
        assertFalse(webView.clicked);
        // Whatever.INSTANCE carries no data; these notifiers only report the named view.
        new HiddenNotifier(view, callback).accept(Whatever.INSTANCE);
        new UnloadViewNotifier(view, callback).accept(Whatever.INSTANCE);
        RichMediaWebView.Callback web = rec.of(RichMediaWebView.Callback.class);
        MraidUrlHandler mraid = new MraidUrlHandler(new RichMediaWebView$2(webView), "mraid://close");
        webView.clicked = true;
        mraid.accept(web);
        new UrlClickedNotifier("https://b.example").accept(web);
        // Redirect violations carry the URL; the JS dialog violations below carry an empty string,
        // shown after the comma.
        new AutoRedirectViolationNotifier("https://r.example").accept(web);
        for (Consumer<RichMediaWebView.Callback> c : List.of(JsAlertViolationNotifier.instance, JsConfirmViolationNotifier.instance,
                JsPromptViolationNotifier.instance, JsBeforeUnloadViolationNotifier.instance)) {
            c.accept(web);
        }
        // The close button view is named so the expand listener's callback prints as
        // onExpanded(closeButton).
        ClosableView closable = new ClosableView(rec.name(new View(context), "closeButton"));
        closable.onCloseClickListener = rec.of(ClosableView.OnCloseClickListener.class);
        new CloseButtonClickListener(closable).onClick(null);
        ExpandManager.Listener expand = rec.of(ExpandManager.Listener.class);
        new ExpandShowListener(expand, closable).onShow(null);
        new ResizeFailureNotifier("too big").accept(rec.of(ResizeManager.Listener.class));
        assertEquals(List.of("onUrlClicked(view,https://a.example)", "onPlayVideo(view,https://v.example)", "onHidden(view)",
                "onUnloadView(view)", "handleMraidUrl(mraid://close,true)", "onUrlClicked(https://b.example)",
                "onAdViolation(AUTO_REDIRECT,https://r.example)", "onAdViolation(JS_ALERT_DIALOG,)",
                "onAdViolation(JS_CONFIRM_DIALOG,)", "onAdViolation(JS_PROMPT_DIALOG,)",
                "onAdViolation(JS_ON_BEFORE_UNLOAD_DIALOG,)", "onCloseClick()", "onExpanded(closeButton)",
                "onResizeFailed(too big)"), rec.calls);

        // managed records which ResizeManager and ExpandManager methods the listeners reach and
        // whether they received the expected objects.
        List<String> managed = new ArrayList<>();
        ResizeManager resize = new ResizeManager() {
            @Override
            public void b(View v) {
                managed.add("close " + (v == view));
            }

            @Override
            public void c(View v) {
                managed.add("resize " + (v == view));
            }
        };
        // Before resize.a is set these two calls add nothing; once it holds view they reach c and
        // b with view, giving close true and resize true.
        new ResizeCloseClickListener(resize).onCloseClick();
        new ResizeRunnable(resize).run();
        resize.a = view;
        new ResizeCloseClickListener(resize).onCloseClick();
        new ResizeRunnable(resize).run();
        ExpandManager manager = new ExpandManager() {
            @Override
            public void e(Listener l, ClosableView c, DialogInterface d, int keyCode, KeyEvent event) {
                managed.add("key " + keyCode + " " + (l == expand && c == closable));
            }
        };
        // The key listener passes its listener, closable view and key code to e and returns false;
        // KEYCODE_BACK is 4, hence key 4 true.
        assertFalse(new ExpandKeyListener(manager, expand, closable).onKey(null, KeyEvent.KEYCODE_BACK, null));
        assertEquals(List.of("close true", "resize true", "key 4 true"), managed);
    }
}
