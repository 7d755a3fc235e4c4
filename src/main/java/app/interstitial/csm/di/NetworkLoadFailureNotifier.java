/*
 * Consumer that reports a failed load to a CsmAdPresenter listener for the enclosing presenter of
 * the held callback. Unlike PresenterFailedNotifier, it reaches the presenter through the callback
 * instead of holding it.
 */
package app.interstitial.csm.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl$1;

public final class NetworkLoadFailureNotifier implements Consumer<CsmAdPresenter.Listener> {

    // Anonymous network event listener of InterstitialCsmAdPresenterImpl; this$0 is the enclosing presenter
    @NonNull
    public final InterstitialCsmAdPresenterImpl$1 presenterListenerCallback;

    public NetworkLoadFailureNotifier(@NonNull InterstitialCsmAdPresenterImpl$1 presenterListenerCallback) {
        this.presenterListenerCallback = presenterListenerCallback;
    }

    @Override
    public void accept(@NonNull CsmAdPresenter.Listener value) {
        // The listener receives this$0, the presenter, not the callback.
        value.onAdFailedToLoad(presenterListenerCallback.this$0);
    }
}
