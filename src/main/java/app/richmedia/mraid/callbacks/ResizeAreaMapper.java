package app.richmedia.mraid.callbacks;

import android.content.Context;
import android.graphics.Rect;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$1;
import com.smaato.sdk.richmedia.util.RectUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

/**
 * Purpose of the class is to map two rects to pixels using the context of a given
 * RichMediaAdContentView and pass them on as ResizeParams.
 * See {@link #accept(Object) accept} for details
 */

public final class ResizeAreaMapper implements Consumer<RichMediaAdContentView> {
    /**
     * The presenter and both rects are captured at construction, but the rects are converted only
     * when accept runs.
     */
    private final MraidPresenterImpl$1 presenter;
    private final Rect sourceRect;
    private final Rect targetRect;

    @Override
    public final void accept(final RichMediaAdContentView adView) {
        // Pixel conversion needs a context, so the rects cannot be mapped until a view is
        // supplied.
        final Context context = adView.getContext();
        final Rect targetRectPx = RectUtils.mapToPx(context, targetRect);
        final Rect sourceRectPx = RectUtils.mapToPx(context, sourceRect);

        // If the presenter's f value is null, nothing is built or sent.
        Objects.onNotNull(
            MraidPresenterImpl.f(presenter.this$0),
            new ResizeParamsFactory(sourceRectPx, targetRectPx));
    }

    public ResizeAreaMapper(final MraidPresenterImpl$1 presenter, final Rect sourceRect, final Rect targetRect) {
        super();
        this.presenter = presenter;
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
    }
}
