package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.ResizeManager;

/**
 * Purpose of the class is to let the ResizeManager handle a close click
 * See {@link #onCloseClick() onCloseClick} for details
 */

public final class ResizeCloseClickListener implements ClosableView.OnCloseClickListener {
    private final ResizeManager resizeManager;

    /**
     * Upon close click, pass the ResizeManager's current value to it, if present
     */
    @Override
    public final void onCloseClick() {
        // Field a is read at click time. If it is null, the click does nothing; otherwise b
        // receives it.
        Objects.onNotNull(
            resizeManager.a,
            view -> resizeManager.b(view));
    }

    public ResizeCloseClickListener(final ResizeManager resizeManager) {
        super();
        this.resizeManager = resizeManager;
    }
}
