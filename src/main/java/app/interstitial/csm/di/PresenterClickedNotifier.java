/*
 * Consumer that reports a click on the held presenter to each interstitial presenter listener it
 * is applied to.
 */
package app.interstitial.csm.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;

public final class PresenterClickedNotifier implements Consumer<InterstitialCsmAdPresenter.Listener> {

    /**
     * Held directly, unlike the Network notifiers, which reach the presenter through a callback's
     * this$0.
     */
    @NonNull
    public final InterstitialCsmAdPresenterImpl presenter;

    public PresenterClickedNotifier(@NonNull InterstitialCsmAdPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull InterstitialCsmAdPresenter.Listener value) {
        value.onAdClicked(presenter);
    }
}
