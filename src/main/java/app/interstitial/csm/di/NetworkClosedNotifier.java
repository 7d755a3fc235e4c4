/*
 * Consumer that tells each interstitial presenter listener it is applied to that the enclosing
 * presenter of the held network callback has closed.
 */
package app.interstitial.csm.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl$1;

public final class NetworkClosedNotifier implements Consumer<InterstitialCsmAdPresenter.Listener> {

    @NonNull
    public final InterstitialCsmAdPresenterImpl$1 presenterListenerCallback;

    public NetworkClosedNotifier(@NonNull InterstitialCsmAdPresenterImpl$1 presenterListenerCallback) {
        this.presenterListenerCallback = presenterListenerCallback;
    }

    @Override
    public void accept(@NonNull InterstitialCsmAdPresenter.Listener value) {
        // Passes this$0 rather than the callback, so the listener receives the presenter itself.
        value.onAdClosed(presenterListenerCallback.this$0);
    }
}
