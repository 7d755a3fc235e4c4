/*
 * Consumer that takes an EventListener and posts an AdLoadedNotifier to the UI thread with the
 * loaded AdPresenter. As a result, the ad object and the success callback are both created on the
 * UI thread rather than on the calling thread.
 */
package rewarded.factories;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialInstance$1;

import java.util.Objects;

public final class AdLoadedDispatcher implements Consumer
{
    public final RewardedInterstitialInstance$1 listenerWrapper;

    public final AdPresenter presenter;

    @Override
    public final void accept(final Object o) {
        final EventListener listener = (EventListener)o;
        // A null wrapper fails on the dispatching thread rather than inside the posted UI task.
        Objects.requireNonNull(listenerWrapper);
        Threads.runOnUi(new AdLoadedNotifier(listenerWrapper, listener, presenter));
    }

    public AdLoadedDispatcher(final RewardedInterstitialInstance$1 listenerWrapper, final AdPresenter adPresenter) {
        this.listenerWrapper = listenerWrapper;
        this.presenter = adPresenter;
    }
}
