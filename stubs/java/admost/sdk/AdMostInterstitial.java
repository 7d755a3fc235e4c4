// Stand-in for the AdMost ad mediation SDK (not served by any registry): an interstitial that is
// loaded on refreshAd and, when shown, reports shown and then dismissed.
package admost.sdk;

import android.app.Activity;

import admost.sdk.listener.AdMostAdListener;

public class AdMostInterstitial {

    private final String zoneId;
    private final AdMostAdListener listener;
    private boolean loaded;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void refreshAd(boolean autoShow) {
        loaded = true;
        listener.onReady(zoneId, 0);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(String tag) {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onShown(tag);
        listener.onDismiss(tag);
    }

    public void destroy() {
        loaded = false;
    }
}
