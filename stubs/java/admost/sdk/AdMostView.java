// Stand-in for the AdMost ad mediation SDK (not served by any registry): a banner or native ad.
// load answers onReady on the main thread with one plain view labelled "Ad"; destroy ends it.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import admost.sdk.listener.AdMostViewListener;

public class AdMostView {

    private final Activity activity;
    private final String zoneId;
    private final AdMostViewListener listener;
    private TextView adView;
    private boolean destroyed;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener, AdMostViewBinder binder) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public AdMostView(Activity activity, String zoneId, int size, AdMostViewListener listener, AdMostViewBinder binder) {
        this(activity, zoneId, listener, binder);
    }

    public void load(String tag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (adView == null) {
                    adView = new TextView(activity);
                    adView.setText("Ad");
                }
                listener.onReady(zoneId, 0, adView);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adView = null;
    }
}
