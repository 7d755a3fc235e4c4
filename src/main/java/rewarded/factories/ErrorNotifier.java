/*
 * Runnable that reports RewardedError.INTERNAL_ERROR through onAdError on the listener returned by
 * RewardedInterstitialAdImpl.b, naming the wrapper's ad instance as the source. No detail about
 * the cause is carried.
 */
package rewarded.factories;

import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitialAdImpl;
import com.smaato.sdk.rewarded.RewardedInterstitialAdImpl$1;

public final class ErrorNotifier implements Runnable
{
    public final RewardedInterstitialAdImpl$1 listenerWrapper;

    @Override
    public final void run() {
        RewardedInterstitialAdImpl.b(listenerWrapper.this$0).onAdError(listenerWrapper.this$0, RewardedError.INTERNAL_ERROR);
    }

    public ErrorNotifier(final RewardedInterstitialAdImpl$1 listenerWrapper) {
        this.listenerWrapper = listenerWrapper;
    }
}
