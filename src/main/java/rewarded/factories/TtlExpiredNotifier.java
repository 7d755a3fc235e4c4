/*
 * Runnable that calls onAdTTLExpired on the listener returned by RewardedInterstitialAdImpl.b,
 * naming the ad instance reached through the wrapper as the source.
 */
package rewarded.factories;

import com.smaato.sdk.rewarded.RewardedInterstitialAdImpl;
import com.smaato.sdk.rewarded.RewardedInterstitialAdImpl$1;

public final class TtlExpiredNotifier implements Runnable
{
    public final RewardedInterstitialAdImpl$1 listenerWrapper;

    @Override
    public final void run() {
        RewardedInterstitialAdImpl.b(listenerWrapper.this$0).onAdTTLExpired(listenerWrapper.this$0);
    }

    public TtlExpiredNotifier(final RewardedInterstitialAdImpl$1 listenerWrapper) {
        this.listenerWrapper = listenerWrapper;
    }
}
