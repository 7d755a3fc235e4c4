/*
 * Turns the components gathered by VideoAdPresenterBuilder into an InterstitialVideoAdPresenter,
 * adding the VideoViewabilityTracker held by this function.
 */
package app.video.di;

import com.smaato.sdk.core.analytics.VideoViewabilityTracker;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.ad.VideoAdPresenterBuilder;

public final class InterstitialPresenterBuilderFunction implements Function<VideoAdPresenterBuilder.AdPresenterComponents,
        InterstitialVideoAdPresenter> {
    
    public final VideoViewabilityTracker tracker;

    public InterstitialPresenterBuilderFunction(VideoViewabilityTracker tracker) {
        this.tracker = tracker;
    }
    
    @Override
    public InterstitialVideoAdPresenter apply(VideoAdPresenterBuilder.AdPresenterComponents components) {
        // Argument order matters: components a and b come first, the tracker third, then c and d;
        // each apply call creates a new presenter, but all of them share the same tracker
        // instance.
        return new InterstitialVideoAdPresenter(components.a,
                components.b,
                tracker,
                components.c,
                components.d);
    }
}
