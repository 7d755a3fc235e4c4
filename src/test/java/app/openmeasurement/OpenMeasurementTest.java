/*
 * Tests the Open Measurement wiring and its helper callbacks. The first test builds the
 * registrar's factories on top of a host registry and checks that one Partner instance is shared
 * by the web view and video trackers, and that the missing script asset is looked up only once.
 * The second test drives each session, tracker and video-event consumer against recorded objects.
 * It checks the ordered call log, the VastProperties built for skippable and fixed videos, and the
 * fields the tracker consumers write.
 */
package app.openmeasurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.Recorder;

import com.iab.omid.library.smaato.Omid;
import com.iab.omid.library.smaato.adsession.AdSession;
import com.iab.omid.library.smaato.adsession.Partner;
import com.iab.omid.library.smaato.adsession.video.*;
import com.smaato.sdk.core.analytics.*;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.openmeasurement.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OpenMeasurementTest {

    @Test
    public void registrarWiresTrackersAroundOneSharedPartner() {
        Recorder rec = new Recorder();
        DiRegistry host = new DiRegistry();
        host.registerFactory(Logger.class, c -> rec.of(Logger.class));
        host.registerFactory(Application.class, c -> RuntimeEnvironment.getApplication());
        OMViewabilityPlugin plugin = new OMViewabilityPlugin();
        DiRegistry om = new DiRegistry();
        new OMViewabilityRegistrar(plugin).accept(om);
        DiConstructor di = DiConstructor.create(host, om);

        // The partner is bound once; a second lookup returns the same instance, and both trackers
        // below must hold it.
        Partner partner = di.get(Partner.class);
        assertSame(partner, di.get(Partner.class));
        // The asserted partner name and version must match these exact strings.
        assertEquals(List.of("Smaato", "21.5.7"), List.of(partner.name, partner.version));
        // Decorated trackers are registered under the plugin's name, while the unnamed type
        // resolves to a different inner tracker, as the assertNotSame shows.
        OMWebViewViewabilityTrackerDecorator web =
                (OMWebViewViewabilityTrackerDecorator) di.get(plugin.getName(), WebViewViewabilityTracker.class);
        assertSame(partner, web.tracker.partner);
        assertNotSame(web.tracker, di.get(OMWebViewViewabilityTracker.class));
        OMVideoViewabilityTracker video =
                ((OMVideoViewabilityTrackerDecorator) di.get(plugin.getName(), VideoViewabilityTracker.class)).tracker;
        assertSame(partner, video.partner);
        assertEquals("omid", video.resourceMapper.key);
        // The script asset is absent in the test environment, so the video tracker starts with
        // null omidJs.
        assertNull(video.omidJs);
        // A second video tracker is built only to show the asset lookup is not repeated: the
        // recorder still holds a single logger call afterwards.
        di.get(OMVideoViewabilityTracker.class);
        assertEquals("the missing omsdk-v1.js asset is looked for once", 1, rec.calls.size());
    }

    @Test
    public void sessionTrackerAndVideoEvents() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder rec = new Recorder();
        View view = rec.name(new View(context), "view");
        WebView webView = rec.name(new WebView(context), "web");
        AdSession session = rec.of(AdSession.class);
        // Each consumer calls one session or tracker method with its view; every add is followed
        // by its remove, in the order listed below.
        new RegisterAdViewConsumer(webView).accept(session);
        new AddSessionObstructionConsumer(view).accept(session);
        new RemoveSessionObstructionConsumer(view).accept(session);
        new AddViewObstructionConsumer(view).accept(session);
        new RemoveViewObstructionConsumer(view).accept(session);
        ViewabilityTracker viewability = rec.of(ViewabilityTracker.class);
        new RegisterObstructionConsumer(view).accept(viewability);
        new RemoveTrackerObstructionConsumer(view).accept(viewability);
        VideoEvents events = rec.of(VideoEvents.class);
        ClickInteractionConsumer.INSTANCE.accept(events);
        FullscreenEventConsumer.INSTANCE.accept(events);
        // Duration 30 and volume 0.5 reach the events object unchanged, as start(30.0,0.5).
        new VideoStartConsumer(30f, 0.5f).accept(events);
        new VolumeChangeConsumer(0f).accept(events);
        assertEquals(List.of("registerAdView(web)", "addFriendlyObstruction(view)", "removeFriendlyObstruction(view)",
                "addFriendlyObstruction(view)", "removeFriendlyObstruction(view)", "registerFriendlyObstruction(view)",
                "removeFriendlyObstruction(view)", "adUserInteraction(CLICK)", "playerStateChange(FULLSCREEN)",
                "start(30.0,0.5)", "volumeChange(0.0)"), rec.calls);

        // A skippable video keeps its offset of 5, while the non-skippable one gets 0; both
        // autoplay and are standalone.
        new VideoLoadedConsumer(new VideoViewabilityTracker.VideoProps(true, 5f)).accept(events);
        new VideoLoadedConsumer(new VideoViewabilityTracker.VideoProps(false, 5f)).accept(events);
        // The eleven calls above fill entries 0 to 10, so the two loaded calls are entries 11 and
        // 12 of the argument log.
        VastProperties skippable = (VastProperties) rec.args.get(11)[0];
        VastProperties fixed = (VastProperties) rec.args.get(12)[0];
        assertEquals(List.of(true, 5f, true, Position.STANDALONE),
                List.of(skippable.skippable, skippable.skipOffset, skippable.autoPlay, skippable.position));
        assertEquals(List.of(false, 0f, true, Position.STANDALONE),
                List.of(fixed.skippable, fixed.skipOffset, fixed.autoPlay, fixed.position));

        OMVideoViewabilityTracker tracker = new OMVideoViewabilityTracker(null, null, "", null);
        Map<View, String> obstructions = Map.of(view, "close button");
        VideoViewabilityTracker.VideoProps props = new VideoViewabilityTracker.VideoProps(true, 5f);
        new RegisterAdViewMapConsumer(view, obstructions).accept(tracker);
        new VideoLoadedTrackerConsumer(props).accept(tracker);
        new VideoStartedTrackerConsumer(30f, 0.5f).accept(tracker);
        new PlayerVolumeConsumer(0.25f).accept(tracker);
        // Volume reads 0.25, the value from the last consumer applied.
        assertEquals(List.of(view, obstructions, props, 30f, 0.25f),
                List.of(tracker.adView, tracker.friendlyObstructions, tracker.videoProps, tracker.duration, tracker.volume));
        OMWebViewViewabilityTracker webTracker = new OMWebViewViewabilityTracker(null);
        new RegisterWebViewConsumer(webView).accept(webTracker);
        assertSame(webView, webTracker.adView);
        WebView replacement = new WebView(context);
        // Updating replaces the tracked web view with the new one.
        new UpdateAdViewConsumer(replacement).accept(webTracker);
        assertSame(replacement, webTracker.adView);

        // Activation sets the active version to the library's own version.
        new OmidActivateRunnable(context).run();
        assertEquals(Omid.getVersion(), Omid.activeVersion);
    }
}
