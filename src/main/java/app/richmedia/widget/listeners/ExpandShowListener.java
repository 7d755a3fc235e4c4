package app.richmedia.widget.listeners;

import android.content.DialogInterface;

import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.ExpandManager;

/**
 * Purpose of the class is to notify the listener that the view was expanded
 * See {@link #onShow(DialogInterface) onShow} for details
 */

public final class ExpandShowListener implements DialogInterface.OnShowListener {
    private final ExpandManager.Listener listener;
    private final ClosableView closableView;

    /**
     * Upon showing, pass the close button of the closable view to the listener
     * @param dialogInterface the dialog that was shown
     */
    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // Runs when the dialog is shown, so the listener gets the close button only once the
        // expanded dialog is on screen.
        this.listener.onExpanded(this.closableView.getCloseButton());
    }

    public ExpandShowListener(final ExpandManager.Listener listener, final ClosableView closableView) {
        super();
        this.listener = listener;
        this.closableView = closableView;
    }
}
