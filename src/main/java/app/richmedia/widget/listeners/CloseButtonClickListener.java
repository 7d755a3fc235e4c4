package app.richmedia.widget.listeners;

import android.view.View;

import com.smaato.sdk.richmedia.widget.ClosableView;

/**
 * Purpose of the class is to call the close listener of a ClosableView
 * See {@link #onClick(View) onClick} for details
 */

public final class CloseButtonClickListener implements View.OnClickListener {
    private final ClosableView closableView;

    /**
     * Upon click, call the close listener of the closable view
     * @param view a view that was clicked
     */
    @Override
    public final void onClick(final View view) {
        // The clicked view is ignored. Every click goes to the ClosableView captured at
        // construction.
        this.closableView.callOnCloseListener();
    }

    public CloseButtonClickListener(final ClosableView closableView) {
        super();
        this.closableView = closableView;
    }
}
