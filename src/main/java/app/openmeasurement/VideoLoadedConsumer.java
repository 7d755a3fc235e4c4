/*
 * Reports a video as loaded to the OMID VideoEvents, building VastProperties from captured props.
 * Both branches set autoplay to true and the position to STANDALONE.
 */
package app.openmeasurement;

import com.iab.omid.library.smaato.adsession.video.Position;
import com.iab.omid.library.smaato.adsession.video.VastProperties;
import com.iab.omid.library.smaato.adsession.video.VideoEvents;
import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class VideoLoadedConsumer implements Consumer<VideoEvents> {

    public final VideoViewabilityTracker.VideoProps videoProps;

    public VideoLoadedConsumer(VideoViewabilityTracker.VideoProps videoProps) {
        this.videoProps = videoProps;
    }

    @Override
    public void accept(VideoEvents videoEvents) {
        // Example: isSkippable true with skipOffset 5 gives skippable properties with offset 5,
        // while isSkippable false ignores skipOffset entirely.
        videoEvents.loaded(videoProps.isSkippable
                ? VastProperties.createVastPropertiesForSkippableVideo(videoProps.skipOffset, true, Position.STANDALONE)
                : VastProperties.createVastPropertiesForNonSkippableVideo(true, Position.STANDALONE));
    }
}
