/*
 * Runnable that, when run, reports an ERROR ad event for the enclosing ad of the held callback.
 */
package app.interstitial.csm.di;

import static com.smaato.sdk.interstitial.AdEvent.Type.ERROR;

import androidx.annotation.NonNull;

import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl$1;

public final class AdErrorNotifier implements Runnable {

    // Anonymous listener of InterstitialCsmAdImpl; this$0 is the enclosing ad
    @NonNull
    public final InterstitialCsmAdImpl$1 adImplCallback;

    public AdErrorNotifier(@NonNull InterstitialCsmAdImpl$1 adImplCallback) {
        this.adImplCallback = adImplCallback;
    }

    @Override
    public void run() {
        // The value from a and the object from b are both read from this$0 when run() executes,
        // not when the notifier is built, and are then passed to notifyEvent.
        InterstitialCsmAdImpl.b(adImplCallback.this$0).notifyEvent(InterstitialCsmAdImpl.a(adImplCallback.this$0), ERROR);
    }
}
