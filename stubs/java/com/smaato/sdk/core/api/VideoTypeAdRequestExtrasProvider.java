// Stand-in for the ad SDK's video-type request extras (com.smaato.sdk.core.api): keeps the video type.
package com.smaato.sdk.core.api;

public final class VideoTypeAdRequestExtrasProvider implements AdRequestExtrasProvider {
    public final String videoType;

    public VideoTypeAdRequestExtrasProvider(String videoType) {
        this.videoType = videoType;
    }
}
