// Stand-in for the AdMost ad mediation SDK (not served by any registry): banner/native listener.
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {
    void onReady(String zoneId, int networkId, View adView);

    void onFail(int errorCode);

    void onClick(String zoneId);
}
