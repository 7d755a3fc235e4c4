/*
 * Runnable that wraps a loaded presenter in a RewardedCsmAdImpl and passes it to the listener's
 * onAdLoaded. Unlike AdLoadedNotifier, it uses none of the factory's fields. The ad receives a
 * fresh UI handler, the value from RewardedInterstitialInstance.b, the presenter and the listener.
 */
package rewarded.factories;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialInstance;
import com.smaato.sdk.rewarded.RewardedInterstitialInstance$1;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdImpl;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenter;

public final class CsmAdLoadedNotifier implements Runnable
{
    public final RewardedInterstitialInstance$1 listenerWrapper;

    public final EventListener listener;

    public final AdPresenter presenter;

    @Override
    public final void run() {
        // The returned value is discarded; only the call itself has any effect here.
        RewardedInterstitialInstance.c(listenerWrapper.this$0);
        // Casting to RewardedCsmAdPresenter throws ClassCastException for any other presenter
        // type, before onAdLoaded is called.
        listener.onAdLoaded(new RewardedCsmAdImpl(Threads.newUiHandler(), RewardedInterstitialInstance.b(listenerWrapper.this$0), (RewardedCsmAdPresenter)presenter, listener));
    }

    public CsmAdLoadedNotifier(final RewardedInterstitialInstance$1 listenerWrapper, final EventListener listener, final AdPresenter adPresenter) {
        this.listenerWrapper = listenerWrapper;
        this.listener = listener;
        this.presenter = adPresenter;
    }
}
