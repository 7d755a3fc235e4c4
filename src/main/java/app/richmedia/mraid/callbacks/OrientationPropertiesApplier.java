package app.richmedia.mraid.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$1;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

/**
 * Purpose of the class is to apply MRaid OrientationProperties on a given RichMediaAdContentView instance
 * See {@link #accept(Object) accept} for details
 */

public final class OrientationPropertiesApplier implements Consumer<RichMediaAdContentView> {
    /**
     * Unlike OrientationApplier, this only applies orientation and notifies no expand-properties
     * callback.
     */
    private final MraidPresenterImpl$1 presenter;
    private final MraidOrientationProperties orientationProperties;

    /**
     * Apply MRaid OrientationProperties on a given RichMediaAdContentView instance
     * @param adView a RichMediaAdContentView instance on which OrientationProperties need
     *               to apply
     */
    @Override
    public final void accept(final RichMediaAdContentView adView) {
        // The context comes from the view passed to accept, not from construction, so the
        // properties follow whichever view is given.
        MraidPresenterImpl.g(presenter.this$0).a(adView.getContext(), orientationProperties);
    }

    public OrientationPropertiesApplier(final MraidPresenterImpl$1 presenter, final MraidOrientationProperties orientationProperties) {
        super();
        this.presenter = presenter;
        this.orientationProperties = orientationProperties;
    }
}
