package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

/**
 * Purpose of the class is to notify the ad content view callback about hidden event
 * See {@link #accept(Object) accept} for details
 */

public final class HiddenNotifier implements Consumer<Whatever> {
    /**
     * Holds the view and callback, both fixed for the life of this notifier.
     */
    private final RichMediaAdContentView adView;
    private final RichMediaAdContentView.Callback callback;

    /**
     * Notify the ad content view callback about hidden event
     * @param whatever a hidden signal
     */
    @Override
    public final void accept(final Whatever whatever) {
        // The Whatever argument is ignored. The content view captured at construction is reported
        // as hidden.
        callback.onHidden(adView);
    }

    public HiddenNotifier(final RichMediaAdContentView adView, final RichMediaAdContentView.Callback callback) {
        super();
        this.adView = adView;
        this.callback = callback;
    }
}
