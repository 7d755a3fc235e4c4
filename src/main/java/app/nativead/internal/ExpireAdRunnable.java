/*
 * Runnable that dispatches the EXPIRE event for one native ad each time it runs, so the expiry can
 * be posted as a task.
 */
package app.nativead.internal;

import com.smaato.sdk.nativead.NativeAd;

public final class ExpireAdRunnable implements Runnable {

    public final NativeAd nativeAd;

    public ExpireAdRunnable(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        nativeAd.b().dispatch(NativeAd.Event.EXPIRE);
    }
}
