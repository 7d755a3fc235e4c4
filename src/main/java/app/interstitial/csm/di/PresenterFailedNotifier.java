/*
 * Consumer that reports a load failure of the held presenter to a CsmAdPresenter listener.
 */
package app.interstitial.csm.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;

public final class PresenterFailedNotifier implements Consumer<CsmAdPresenter.Listener> {
    /**
     * Held directly, whereas NetworkLoadFailureNotifier makes the same call through a callback's
     * this$0.
     */
    @NonNull
    public final InterstitialCsmAdPresenterImpl presenter;

    public PresenterFailedNotifier(@NonNull InterstitialCsmAdPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull CsmAdPresenter.Listener value) {
        value.onAdFailedToLoad(presenter);
    }
}
