/*
 * Holds a duration and a volume and reports them as the start event on the VideoEvents it is
 * applied to. VideoStartedTrackerConsumer sends the same pair through the OM tracker instead.
 */
package app.openmeasurement;

import com.iab.omid.library.smaato.adsession.video.VideoEvents;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Reports video start; duration comes first and volume second, matching start.
 */
public final class VideoStartConsumer implements Consumer<VideoEvents> {

    public final float duration;
    public final float volume;

    public VideoStartConsumer(float duration, float volume) {
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public void accept(VideoEvents videoEvents) {
        videoEvents.start(duration, volume);
    }
}
