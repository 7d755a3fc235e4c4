/*
 * Runnable that fails a load with RewardedError.INVALID_REQUEST, passing onAdFailedToLoad a
 * RewardedRequestError built from the stored ids. Its behaviour matches InvalidRequestCallback
 * line for line.
 */
package rewarded.factories;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedRequestError;

public final class InvalidRequestNotifier implements Runnable
{
    public final String adSpaceId;
    public final String adUnitId;

    public final EventListener listener;

    @Override
    public final void run() {
        listener.onAdFailedToLoad(new RewardedRequestError(RewardedError.INVALID_REQUEST, adSpaceId, adUnitId));
    }

    public InvalidRequestNotifier(final EventListener listener, final String adSpaceId, final String adUnitId) {
        this.listener = listener;
        this.adSpaceId = adSpaceId;
        this.adUnitId = adUnitId;
    }
}
