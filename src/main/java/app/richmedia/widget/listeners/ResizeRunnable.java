package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.widget.ResizeManager;

/**
 * Purpose of the class is to run a deferred step of the ResizeManager
 * See {@link #run()} for details
 */

public final class ResizeRunnable implements Runnable {
    private final ResizeManager resizeManager;

    /**
     * Pass the ResizeManager's current value to it, if present
     */
    @Override
    public final void run() {
        // Field a is read when the task runs, not when it is posted. When it is null, c is not
        // called.
        Objects.onNotNull(
                resizeManager.a,
                view -> resizeManager.c(view));
    }

    public ResizeRunnable(final ResizeManager resizeManager) {
        super();
        this.resizeManager = resizeManager;
    }
}
