/*
 * Reports a close to a rewarded OnCloseEnabledListener by calling its onClose with the stored
 * presenter, so the same event can go to several listeners.
 */
package app.video.di;

import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;

public final class RewardedCloseConsumer implements Consumer<RewardedAdPresenter.OnCloseEnabledListener> {
    
    public final RewardedVideoAdPresenter presenter;

    public RewardedCloseConsumer(RewardedVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(RewardedAdPresenter.OnCloseEnabledListener listener) {
        // This one targets OnCloseEnabledListener, while RewardedListenerCloseConsumer sends
        // onClose to the plain Listener type.
        listener.onClose(presenter);
    }
}
