/*
 * Reports a successful build. invoke casts the flow's value to AdPresenter and passes it to the
 * listener's success callback, together with the builder captured at construction.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder;

public final class AdPresenterBuildSuccessAction implements Action1 {
    public final RichMediaAdPresenterBuilder builder;
    public final AdPresenterBuilder.Listener listener;

    public AdPresenterBuildSuccessAction(RichMediaAdPresenterBuilder richMediaAdPresenterBuilder, AdPresenterBuilder.Listener listener) {
        this.builder = richMediaAdPresenterBuilder;
        this.listener = listener;
    }

    @Override
    public final void invoke(Object presenter) {
        // The cast assumes the upstream flow emits an AdPresenter. Any other type fails with
        // ClassCastException before the listener is reached.
        this.listener.onAdPresenterBuildSuccess(this.builder, (AdPresenter) presenter);
    }
}
