/*
 * Checks the native ad helpers one at a time: the request builder that adds the ad space to the
 * URL, and the load consumer that gives the request and listener to the presenter and registers it
 * with the lifecycle. It also covers the runnables and consumers that dispatch ad actions or
 * dispose subscriptions, and the predicates that filter trackers, network state and ads. Calls on
 * recorded objects are checked in one ordered list.
 */
package app.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.Recorder;
import app.nativead.internal.*;

import com.smaato.sdk.flow.Emitter;
import com.smaato.sdk.nativead.*;
import com.smaato.sdk.net.Request;
import com.smaato.sdk.sys.Lifecycle;
import com.smaato.sdk.sys.NetState;
import com.smaato.sdk.util.Consumer;
import com.smaato.sdk.util.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    @Test
    @SuppressWarnings("unchecked")
    public void nativeAdLoadEventsAndFilters() {
        // The ad space id is appended as a further query parameter after the existing x=1.
        Request request = new BuildAdRequestFunction(new NativeAdRequest("130"))
                .apply(new Request(Uri.parse("https://ads.example/native?x=1")));
        assertEquals("https://ads.example/native?x=1&adspace=130", request.uri().toString());

        Lifecycle lifecycle = new Lifecycle();
        NativeAdPresenter presenter = new NativeAdPresenter();
        NativeAdRequest adRequest = new NativeAdRequest("130");
        NativeAd.Listener listener = new NativeAd.Listener() { };
        // The consumer receives a supplier of the presenter; it fills in the presenter's request
        // and listener and registers it as the lifecycle's only observer.
        new NativeAdLoadConsumer(lifecycle, adRequest, listener).accept(() -> presenter);
        assertEquals(List.of(presenter), lifecycle.observers);
        assertSame(adRequest, presenter.request);
        assertSame(listener, presenter.listener);

        Recorder rec = new Recorder();
        NativeAd ad = new NativeAd(rec.of(NativeAd.Dispatcher.class));
        Disposable disposable = rec.of(Disposable.class);
        // Dispatches ADD_IN_VIEW to the ad and then disposes the subscription, the first two
        // entries below.
        new AddInViewConsumer(new RendererImpl(ad)).accept(disposable);
        new ExpireAdRunnable(ad).run();
        // Completes the emitter and then disposes, which is why dispose() appears a second time.
        new EmitterCompleter(rec.of(Emitter.class)).accept(disposable);
        // The clicked view is passed as null; the listener hands its fixed URL to the consumer.
        new ClickListener(rec.of(Consumer.class), "https://click.example").onClick(null);
        assertEquals(List.of("dispatch(ADD_IN_VIEW)", "dispose()", "dispatch(EXPIRE)", "onComplete()", "dispose()",
                "accept(https://click.example)"), rec.calls);

        Object tracked = new Object();
        assertSame(tracked, new BeaconTrackFunction(url -> tracked).apply("https://beacon.example"));
        assertTrue(ImpressionTrackerPredicate.INSTANCE.test(new NativeAdTracker(NativeAdTracker.Type.IMPRESSION)));
        // A tracker with no type fails the impression predicate, just as a null net state fails
        // the availability predicate below.
        assertFalse(ImpressionTrackerPredicate.INSTANCE.test(new NativeAdTracker(null)));
        assertTrue(NetAvailablePredicate.INSTANCE.test(NetState.AVAILABLE));
        assertFalse(NetAvailablePredicate.INSTANCE.test(null));
        assertTrue(new SameAdPredicate(ad).test(ad));
        // A different ad instance fails, so the predicate matches only the ad it was given.
        assertFalse(new SameAdPredicate(ad).test(new NativeAd(null)));
    }
}
