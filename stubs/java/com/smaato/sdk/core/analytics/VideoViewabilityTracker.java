// Stand-in for the ad SDK's video viewability tracker (com.smaato.sdk.core.analytics) and its video properties.
package com.smaato.sdk.core.analytics;

public interface VideoViewabilityTracker {
    final class VideoProps {
        public final boolean isSkippable;
        public final float skipOffset;

        public VideoProps(boolean isSkippable, float skipOffset) {
            this.isSkippable = isSkippable;
            this.skipOffset = skipOffset;
        }
    }
}
