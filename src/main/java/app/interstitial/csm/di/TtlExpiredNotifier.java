/*
 * Runnable that, when run, reports a TTL_EXPIRED ad event for the enclosing ad of the held
 * callback.
 */
package app.interstitial.csm.di;

import static com.smaato.sdk.interstitial.AdEvent.Type.TTL_EXPIRED;

import androidx.annotation.NonNull;

import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl$1;

public final class TtlExpiredNotifier implements Runnable {

    /**
     * Its this$0 supplies the ad given to the static accessors a and b each time run() executes.
     */
    @NonNull
    public final InterstitialCsmAdImpl$1 adImplCallback;

    public TtlExpiredNotifier(@NonNull InterstitialCsmAdImpl$1 adImplCallback) {
        this.adImplCallback = adImplCallback;
    }

    @Override
    public void run() {
        InterstitialCsmAdImpl.b(adImplCallback.this$0).notifyEvent(InterstitialCsmAdImpl.a(adImplCallback.this$0), TTL_EXPIRED);
    }
}
