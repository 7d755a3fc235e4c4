package app.richmedia.widget.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.ExpandManager;

/**
 * Purpose of the class is to forward key events of the expand dialog to the ExpandManager
 * See {@link #onKey(DialogInterface, int, KeyEvent) onKey} for details
 */

public final class ExpandKeyListener implements DialogInterface.OnKeyListener {
    private final ExpandManager expandManager;
    private final ExpandManager.Listener listener;
    private final ClosableView closableView;

    /**
     * Forward a key event of the dialog to the ExpandManager instance
     * @param dialog the dialog receiving the key event
     * @param keyCode the key code
     * @param keyEvent the key event
     * @return false
     */
    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent keyEvent) {
        // Every key event goes to the ExpandManager together with the listener and closable view
        // captured at construction.
        this.expandManager.e(this.listener, this.closableView, dialog, keyCode, keyEvent);
        // Returning false leaves the event unconsumed, so the dialog still applies its default key
        // handling.
        return false;
    }

    public ExpandKeyListener(final ExpandManager expandManager, final ExpandManager.Listener listener, final ClosableView closableView) {
        super();
        this.expandManager = expandManager;
        this.listener = listener;
        this.closableView = closableView;
    }
}
