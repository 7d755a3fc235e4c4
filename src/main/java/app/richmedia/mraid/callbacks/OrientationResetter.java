package app.richmedia.mraid.callbacks;

import android.app.Activity;
import android.content.Context;

import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$1;
import com.smaato.sdk.richmedia.mraid.presenter.OrientationManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

/**
 * Purpose of the class is to reset the device orientation on a provided RichMediaAdContentView instance
 * See {@link #accept(Object) accept} for details
 */

public final class OrientationResetter implements Consumer<RichMediaAdContentView> {
    /**
     * Works on the OrientationManager reached through the presenter, not on state held here.
     */
    private final MraidPresenterImpl$1 presenter;

    /**
     * Reset the device orientation on a provided RichMediaAdContentView instance
     * @param adView a RichMediaAdContentView instance on which the device orientation
     *               must be reset
     */
    @Override
    public final void accept(final RichMediaAdContentView adView) {
        final OrientationManager orientationManager = MraidPresenterImpl.g(presenter.this$0);
        final Context context = adView.getContext();
        // Checked before the stored orientation is read or changed.
        Threads.ensureMainThread();
        // restore the stored orientation once, then forget it
        final Integer savedOrientation = orientationManager.a;
        // Only an Activity context can request an orientation. With any other context, or with
        // nothing stored, nothing happens.
        if (savedOrientation != null && context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(savedOrientation);
            // Cleared only after the request is made, so a call with a non-Activity context keeps
            // the stored value for a later reset.
            orientationManager.a = null;
        }
    }

    public OrientationResetter(final MraidPresenterImpl$1 presenter) {
        super();
        this.presenter = presenter;
    }
}
