/*
 * Wraps a single OMID call that reports a click interaction on whatever VideoEvents it is given.
 * It has no fields, so the one shared INSTANCE can serve every caller.
 */
package app.openmeasurement;

import com.iab.omid.library.smaato.adsession.video.InteractionType;
import com.iab.omid.library.smaato.adsession.video.VideoEvents;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Stateless singleton that reports a CLICK user interaction.
 */
public final class ClickInteractionConsumer implements Consumer<VideoEvents> {

    public static final ClickInteractionConsumer INSTANCE = new ClickInteractionConsumer();

    @Override
    public void accept(VideoEvents videoEvents) {
        videoEvents.adUserInteraction(InteractionType.CLICK);
    }
}
