/*
 * Tells a rewarded OnCloseEnabledListener that closing is now enabled, calling onCloseEnabled with
 * the presenter captured at construction.
 */
package app.video.di;

import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;

public final class RewardedCloseEnabledConsumer implements Consumer<RewardedAdPresenter.OnCloseEnabledListener> {
    
    public final RewardedVideoAdPresenter presenter;

    public RewardedCloseEnabledConsumer(RewardedVideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(RewardedAdPresenter.OnCloseEnabledListener listener) {
        // This differs from RewardedCloseConsumer on the same listener type: this one calls
        // onCloseEnabled rather than onClose.
        listener.onCloseEnabled(presenter);
    }
}
