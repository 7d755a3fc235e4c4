// Stand-in for the AdMost ad mediation SDK (not served by any registry): init always completes;
// the country is the device locale's.
package admost.sdk.base;

import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostInitListener;

import java.util.Locale;

public class AdMost {

    private static final AdMost INSTANCE = new AdMost();
    private volatile boolean initCompleted;
    /** The configuration the app last initialised the SDK with. */
    public volatile AdMostConfiguration configuration;

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void init(AdMostConfiguration configuration, final AdMostInitListener listener) {
        this.configuration = configuration;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initCompleted = true;
                listener.onInitCompleted();
            }
        });
    }

    public boolean isInitCompleted() {
        return initCompleted;
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
