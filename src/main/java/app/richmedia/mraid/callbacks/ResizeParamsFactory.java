package app.richmedia.mraid.callbacks;

import android.graphics.Rect;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;

/**
 * Purpose of the class is to perform mapping from source rect source area and target rect area
 * See {@link #accept accept} for details
 */

public final class ResizeParamsFactory implements Consumer<Consumer<ResizeParams>> {

    /**
     * Rects are stored as given. Each accept builds a new ResizeParams from them, so no two
     * consumers share an instance.
     */
    private final Rect sourceRect;
    private final Rect targetRect;

    /**
     * Receive a Consumer callback and invoke it with a newly constructed ResizeParams.
     * In essence map source rect area and target rect area to ResizeParams instance
     * @param resizeParamsConsumer is a consumer callback to be called with ResizeParams
     */
    @Override
    public final void accept(final Consumer<ResizeParams> resizeParamsConsumer) {
            ResizeParams resizeParams = new ResizeParams(sourceRect, targetRect);
                // The consumer is called synchronously on the calling thread.
                resizeParamsConsumer.accept(resizeParams);
            
    }

    public ResizeParamsFactory(final Rect sourceRect, final Rect targetRect) {
        super();
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
    }
}
