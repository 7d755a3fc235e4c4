// Stand-in for the Open Measurement SDK's ad session (com.iab.omid.library.smaato.adsession).
package com.iab.omid.library.smaato.adsession;

import android.view.View;

public interface AdSession {
    void registerAdView(View adView);

    void addFriendlyObstruction(View view);

    void removeFriendlyObstruction(View view);
}
