// Stand-in for the Open Measurement SDK's video events (com.iab.omid.library.smaato.adsession.video).
package com.iab.omid.library.smaato.adsession.video;

public interface VideoEvents {
    void loaded(VastProperties properties);

    void start(float duration, float volume);

    void volumeChange(float volume);

    void playerStateChange(PlayerState state);

    void adUserInteraction(InteractionType type);
}
