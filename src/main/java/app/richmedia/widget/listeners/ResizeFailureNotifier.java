package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.ResizeManager;

/**
 * Purpose of the class is to notify resize listener about that resize failed
 * See {@link #accept(Object) accept} for details
 */

public final class ResizeFailureNotifier implements Consumer<ResizeManager.Listener> {
    /**
     * The reason is fixed at construction and passed unchanged to every listener this is applied
     * to.
     */
    private final String reason;

    /**
     * Notify client about that ResizeManager instance failure to resize
     * @param resizeListener the listener to notify
     */
    @Override
    public final void accept(final ResizeManager.Listener resizeListener) {
        resizeListener.onResizeFailed(reason);
    }

    public ResizeFailureNotifier(final String reason) {
        super();
        this.reason = reason;
    }
}
