/*
 * Runnable that, when run, reports a CLICK ad event for the enclosing ad of the held callback.
 */
package app.interstitial.csm.di;

import static com.smaato.sdk.interstitial.AdEvent.Type.CLICK;

import androidx.annotation.NonNull;

import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl$1;

public final class ClickNotifier implements Runnable {

    /**
     * Listener whose this$0 field gives the ad passed to the static accessors a and b each time
     * run() executes.
     */
    @NonNull
    public final InterstitialCsmAdImpl$1 adImplCallback;

    public ClickNotifier(@NonNull InterstitialCsmAdImpl$1 adImplCallback) {
        this.adImplCallback = adImplCallback;
    }

    @Override
    public void run() {
        InterstitialCsmAdImpl.b(this.adImplCallback.this$0).notifyEvent(InterstitialCsmAdImpl.a(adImplCallback.this$0), CLICK);
    }
}
