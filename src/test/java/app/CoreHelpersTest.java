/*
 * Exercises small helpers from the app package under Robolectric, so Android classes such as
 * Handler, Looper and Uri run on the JVM. Each test builds a helper, drives it with plain values
 * or a Recorder proxy and checks what comes out: scheduler providers and disposables, pass-through
 * callables, interstitial loader predicates and functions, request-param writers, session markup
 * filters and web-view callback consumers. The main looper runs posted work only when the test
 * idles it, which is how a disposed post is shown not to run.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import app.disposable.*;
import app.functional.IdentityFunction;
import app.functional.ThrowableCallable;
import app.interstitial.rules.*;
import app.request.params.*;
import app.session.AcceptAllPredicate;
import app.session.SessionIdPredicate;
import app.webview.callbacks.*;

import com.smaato.sdk.core.ad.*;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.framework.AdPresenterModuleInterface;
import com.smaato.sdk.core.webview.BaseWebChromeClient;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.ub.AdMarkup;
import com.smaato.sdk.ub.UbId;
import com.smaato.sdk.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    @Test
    public void schedulersAndDisposables() {
        AsyncScheduler io = IoSchedulerProvider.INSTANCE.get();
        // Each get builds a new scheduler; the expected names are those of each provider's thread
        // factory.
        assertNotSame(io, IoSchedulerProvider.INSTANCE.get());
        assertEquals("io", io.threadFactory.name);
        assertEquals("comp", ComputationSchedulerProvider.INSTANCE.get().threadFactory.name);

        Handler handler = new Handler(Looper.getMainLooper());
        List<String> ran = new ArrayList<>();
        Runnable action = () -> ran.add("action");
        // Posted directly, before the wrapper exists; the empty list after idling shows that
        // dispose removes this pending run of the same runnable from the handler.
        handler.post(action);
        List<Disposable> disposables = new ArrayList<>();
        MainSchedulerRunnableDisposable posted = new MainSchedulerRunnableDisposable(new MainScheduler(handler), action);
        posted.addTo(disposables);
        posted.dispose();
        // Robolectric's paused main looper runs queued work only when idled, so anything still
        // queued would run here and land in the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), ran);

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // The one-hour delay keeps the task pending, so dispose is what cancels it.
        ScheduledFuture<?> future = executor.schedule(action, 1, TimeUnit.HOURS);
        ScheduledFutureDisposable scheduled = new ScheduledFutureDisposable(future);
        scheduled.addTo(disposables);
        scheduled.dispose();
        executor.shutdown();
        assertTrue(future.isCancelled());
        // addTo appends in call order, and each disposable is added once.
        assertEquals(List.of(posted, scheduled), disposables);
        // A null target list throws NullPointerException.
        assertThrows(NullPointerException.class, () -> posted.addTo(null));
    }

    @Test
    public void genericHelpersPassValuesThrough() throws Exception {
        Object value = new Object();
        assertSame(value, IdentityFunction.INSTANCE.apply(value));
        Throwable error = new IllegalStateException();
        // call returns the stored throwable rather than throwing it.
        assertSame(error, new ThrowableCallable(error).call());
    }

    @Test
    public void interstitialLoaderRules() {
        AdPresenterModuleInterface module = new AdPresenterModuleInterface() {
            public String moduleDiName() {
                return "Interstitial";
            }

            // The module supports only CSM with interstitial presenters, so the VIDEO predicate
            // below fails.
            public boolean isFormatSupported(AdFormat format, Class<? extends AdPresenter> type) {
                return format == AdFormat.CSM && type == InterstitialAdPresenter.class;
            }
        };
        assertTrue(new FormatSupportPredicate(AdFormat.CSM).test(module));
        assertFalse(new FormatSupportPredicate(AdFormat.VIDEO).test(module));

        AdLoaderPlugin plugin = new AdLoaderPlugin() { };
        DiRegistry registry = new DiRegistry();
        // Registered under the module's DI name; the function looks the plugin up by that name,
        // and an empty registry gives null.
        registry.registerFactory("Interstitial", AdLoaderPlugin.class, c -> plugin);
        assertSame(plugin, new AdLoaderPluginFunction(DiConstructor.create(registry)).apply(module));
        assertNull(new AdLoaderPluginFunction(DiConstructor.create()).apply(module));
        assertFalse(BooleanNegator.INSTANCE.test(true));
        assertTrue(BooleanNegator.INSTANCE.test(false));
    }

    @Test
    public void requestParamWriters() {
        StringBuilder out = new StringBuilder();
        new CoppaParamWriter(out).accept(1);
        new CoppaParamWriter(out).accept(0);
        new IfaParamWriter(out).accept("abc");
        new LimitAdTrackingParamWriter(out).accept(null);
        // Each writer appends one "key: value," line: 1 and 0 become true and false, the ifa is
        // quoted, and a null limit-ad-tracking flag writes false.
        assertEquals("coppa: true,\ncoppa: false,\nifa: 'abc',\nlimitAdTracking: false,\n", out.toString());
        // The coppa writer, unlike the limit-ad-tracking one, throws on null.
        assertThrows(NullPointerException.class, () -> new CoppaParamWriter(out).accept(null));
    }

    @Test
    public void markupFiltersKeepTheSession() {
        AdMarkup markup = new AdMarkup("s1");
        // A markup passes only when its session id equals the UbId's, while AcceptAllPredicate
        // passes everything.
        assertTrue(new SessionIdPredicate(new UbId("s1")).test(markup));
        assertFalse(new SessionIdPredicate(new UbId("s2")).test(markup));
        assertTrue(AcceptAllPredicate.INSTANCE.test(markup));
    }

    @Test
    public void webViewCallbacks() {
        Recorder rec = new Recorder();
        BaseWebViewClient.WebViewClientCallback client = rec.of(BaseWebViewClient.WebViewClientCallback.class);
        new PageStartedConsumer("https://a.example").accept(client);
        new PageFinishedConsumer("https://a.example").accept(client);
        new GeneralErrorConsumer(-2, "host lookup", "https://a.example").accept(client);
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() {
                return -6;
            }

            public CharSequence getDescription() {
                return "refused";
            }
        };
        // Every method of this proxy request returns the same Uri, so asking for its url gives the
        // resource address that the error is expected to report.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> Uri.parse("https://b.example/x.js"));
        // A resource error is reported through onGeneralError with the request's url, as the
        // expected list shows.
        new ResourceErrorConsumer(error, request).accept(client);
        new ProgressChangedConsumer(80).accept(rec.of(BaseWebChromeClient.WebChromeClientCallback.class));
        assertEquals(List.of("onPageStartedLoading(https://a.example)", "onPageFinishedLoading(https://a.example)",
                "onGeneralError(-2,host lookup,https://a.example)", "onGeneralError(-6,refused,https://b.example/x.js)",
                "onProgressChanged(80)"), rec.calls);

        DiRegistry registry = new DiRegistry();
        WebClientRegistrar.INSTANCE.accept(registry);
        DiConstructor di = DiConstructor.create(registry);
        // Each get builds a new web-view client, while the chrome client only has to resolve.
        assertNotSame(di.get(BaseWebViewClient.class), di.get(BaseWebViewClient.class));
        assertNotNull(di.get(BaseWebChromeClient.class));
    }
}
