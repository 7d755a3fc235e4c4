package app.richmedia.mraid.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$1;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

/**
 * Purpose of the class is to apply a provided MraidOrientationProperties object
 * See {@link #accept(Object) accept} for details
 */

public final class OrientationApplier implements Consumer<RichMediaAdContentView> {
    /**
     * Holds the presenter, the orientation to apply, and the url later handed to the
     * expand-properties callback.
     */
    private final MraidPresenterImpl$1 presenter;
    private final MraidOrientationProperties orientationProperties;
    private final String url;

    /**
     * Apply a MraidOrientationProperties to a given RichMediaAdContentView instance
     * @param adView a RichMediaAdContentView instance on which to apply orientation properties
     */
    @Override
    public final void accept(final RichMediaAdContentView adView) {
        // Orientation is applied first, so the expand-properties callback below runs after it.
        MraidPresenterImpl.g(presenter.this$0).a(adView.getContext(), orientationProperties);
        // Skipped when the presenter's h value is null; the orientation change above still
        // happens.
        Objects.onNotNull(
                MraidPresenterImpl.h(presenter.this$0), 
                new ExpandPropertiesNotifier(presenter, url));
    }

    public OrientationApplier(final MraidPresenterImpl$1 presenter, final MraidOrientationProperties orientationProperties, final String url) {
        super();
        this.presenter = presenter;
        this.orientationProperties = orientationProperties;
        this.url = url;
    }
}
