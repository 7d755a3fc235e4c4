// Stand-in for the ad SDK's viewability tracker (com.smaato.sdk.core.analytics).
package com.smaato.sdk.core.analytics;

import android.view.View;

public interface ViewabilityTracker {
    void registerFriendlyObstruction(View view);

    void removeFriendlyObstruction(View view);
}
