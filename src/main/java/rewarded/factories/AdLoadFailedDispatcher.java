/*
 * Consumer that, given an EventListener, posts an AdLoadFailedNotifier to the UI thread. The
 * notifier carries the stored exception and the ad space and ad unit ids. This step only captures
 * values; the error mapping and the listener callback happen later, inside the notifier's run on
 * the UI thread.
 */
package rewarded.factories;

import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialInstance$1;

import java.util.Objects;

public final class AdLoadFailedDispatcher implements Consumer
{
    public final RewardedInterstitialInstance$1 listenerWrapper;

    public final AdLoaderException exception;

    public final String adSpaceId;
    public final String adUnitId;

    @Override
    public final void accept(final Object o) {
        // The cast throws ClassCastException if anything other than an EventListener is passed in.
        final EventListener listener = (EventListener)o;
        // A null wrapper throws NullPointerException here, on the dispatching thread, instead of
        // failing later inside the posted UI task.
        Objects.requireNonNull(listenerWrapper);
        Threads.runOnUi(new AdLoadFailedNotifier(listenerWrapper, listener, exception, adSpaceId, adUnitId));
    }

    public AdLoadFailedDispatcher(final RewardedInterstitialInstance$1 listenerWrapper, final AdLoaderException exception, final String adSpaceId, final String adUnitId) {
        this.listenerWrapper = listenerWrapper;
        this.exception = exception;
        this.adSpaceId = adSpaceId;
        this.adUnitId = adUnitId;
    }
}
