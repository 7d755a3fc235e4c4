/*
 * Runnable that reports a failed rewarded ad load to an EventListener. When run, it first calls
 * RewardedInterstitialInstance.a on the instance reached through the wrapper. It then maps the
 * exception's error type with RewardedAdErrorMapper.map and passes onAdFailedToLoad a
 * RewardedRequestError built from the mapped error and the two ids.
 */
package rewarded.factories;

import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedAdErrorMapper;
import com.smaato.sdk.rewarded.RewardedInterstitialInstance;
import com.smaato.sdk.rewarded.RewardedInterstitialInstance$1;
import com.smaato.sdk.rewarded.RewardedRequestError;

public final class AdLoadFailedNotifier implements Runnable
{
    public final RewardedInterstitialInstance$1 listenerWrapper;

    public final EventListener listener;

    public final AdLoaderException exception;

    public final String adSpaceId;
    public final String adUnitId;

    @Override
    public final void run() {
        // Runs before the listener callback, so its effect on the owning instance is complete by
        // the time the listener hears of the failure.
        RewardedInterstitialInstance.a(listenerWrapper.this$0);
        // The exception is dereferenced directly, so a null exception throws here and the listener
        // is never told.
        listener.onAdFailedToLoad(new RewardedRequestError(RewardedAdErrorMapper.map(exception.getErrorType()), adSpaceId, adUnitId));
    }

    public AdLoadFailedNotifier(final RewardedInterstitialInstance$1 listenerWrapper, final EventListener listener, final AdLoaderException exception, final String adSpaceId, final String adUnitId) {
        this.listenerWrapper = listenerWrapper;
        this.listener = listener;
        this.exception = exception;
        this.adSpaceId = adSpaceId;
        this.adUnitId = adUnitId;
    }
}
