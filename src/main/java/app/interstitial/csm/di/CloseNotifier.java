/*
 * Runnable that, when run, first calls release on the object c returns for the enclosing ad, then
 * reports a CLOSE ad event for that ad.
 */
package app.interstitial.csm.di;

import static com.smaato.sdk.interstitial.AdEvent.Type.CLOSE;

import androidx.annotation.NonNull;

import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl$1;

public final class CloseNotifier implements Runnable {

    @NonNull
    public final InterstitialCsmAdImpl$1 adImplCallback;

    public CloseNotifier(@NonNull InterstitialCsmAdImpl$1 adImplCallback) {
        this.adImplCallback = adImplCallback;
    }

    @Override
    public void run() {
        // Release runs first, so its call has returned before notifyEvent sends CLOSE.
        InterstitialCsmAdImpl.c(adImplCallback.this$0).release();
        InterstitialCsmAdImpl.b(adImplCallback.this$0).notifyEvent(InterstitialCsmAdImpl.a(adImplCallback.this$0), CLOSE);
    }
}
