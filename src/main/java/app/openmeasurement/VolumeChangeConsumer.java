/*
 * Forwards one volume level, fixed at construction, to each OMID VideoEvents it is given as a
 * volume change.
 */
package app.openmeasurement;

import com.iab.omid.library.smaato.adsession.video.VideoEvents;
import com.smaato.sdk.core.util.fi.Consumer;

public final class VolumeChangeConsumer implements Consumer<VideoEvents> {

    public final float volume;

    public VolumeChangeConsumer(float volume) {
        this.volume = volume;
    }

    @Override
    public void accept(VideoEvents videoEvents) {
        // The float is passed on unchanged, with no range check here.
        videoEvents.volumeChange(volume);
    }
}
