/*
 * Wraps a single OMID call that tells the given VideoEvents the player has gone fullscreen.
 * Because it keeps no state, callers reuse the shared INSTANCE rather than creating new objects.
 */
package app.openmeasurement;

import com.iab.omid.library.smaato.adsession.video.PlayerState;
import com.iab.omid.library.smaato.adsession.video.VideoEvents;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Stateless singleton that reports a FULLSCREEN player state change.
 */
public final class FullscreenEventConsumer implements Consumer<VideoEvents> {

    public static final FullscreenEventConsumer INSTANCE = new FullscreenEventConsumer();

    @Override
    public void accept(VideoEvents videoEvents) {
        videoEvents.playerStateChange(PlayerState.FULLSCREEN);
    }
}
