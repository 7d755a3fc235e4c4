/*
 * Consumer that tells a CsmAdPresenter listener that the enclosing presenter of the held network
 * callback has loaded.
 */
package app.interstitial.csm.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl$1;

public final class NetworkLoadedNotifier implements Consumer<CsmAdPresenter.Listener> {

    @NonNull
    public final InterstitialCsmAdPresenterImpl$1 presenterListenerCallback;

    public NetworkLoadedNotifier(@NonNull InterstitialCsmAdPresenterImpl$1 presenterListenerCallback) {
        this.presenterListenerCallback = presenterListenerCallback;
    }

    @Override
    public void accept(@NonNull CsmAdPresenter.Listener value) {
        // The presenter is read from this$0 at call time, so one notifier can be applied to any
        // number of listeners.
        value.onAdLoaded(presenterListenerCallback.this$0);
    }
}
