/*
 * Runnable that turns a loaded presenter into a RewardedInterstitialAdImpl and hands it to the
 * listener's onAdLoaded. It reads a RewardedFactory and other values from the
 * RewardedInterstitialInstance reached through the wrapper. The new ad also gets a fresh UI
 * handler, the presenter, the same listener, and the factory's a and b fields.
 */
package rewarded.factories;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedFactory;
import com.smaato.sdk.rewarded.RewardedInterstitialAdImpl;
import com.smaato.sdk.rewarded.RewardedInterstitialInstance;
import com.smaato.sdk.rewarded.RewardedInterstitialInstance$1;

public final class AdLoadedNotifier implements Runnable
{
    public final RewardedInterstitialInstance$1 listenerWrapper;

    public final EventListener listener;

    public final AdPresenter presenter;

    @Override
    public final void run() {
        // Fetched first because two of its fields are passed to the ad constructor on the next
        // line.
        final RewardedFactory factory = RewardedInterstitialInstance.c(listenerWrapper.this$0);
        // The presenter is cast to RewardedAdPresenter, so any other AdPresenter type throws
        // ClassCastException here, before onAdLoaded is reached.
        listener.onAdLoaded(new RewardedInterstitialAdImpl(RewardedInterstitialInstance.d(listenerWrapper.this$0), Threads.newUiHandler(), RewardedInterstitialInstance.b(listenerWrapper.this$0), (RewardedAdPresenter)presenter, listener, factory.a, factory.b));
    }

    public AdLoadedNotifier(final RewardedInterstitialInstance$1 listenerWrapper, final EventListener listener, final AdPresenter adPresenter) {
        this.listenerWrapper = listenerWrapper;
        this.listener = listener;
        this.presenter = adPresenter;
    }
}
