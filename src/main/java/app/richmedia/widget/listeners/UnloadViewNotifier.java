package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

/**
 * Purpose of the class is to notify the ad content view callback about unload view event
 * See {@link #accept(Object) accept} for details
 */

public final class UnloadViewNotifier implements Consumer<Whatever> {
    /**
     * Holds the view and callback, both fixed for the life of this notifier.
     */
    private final RichMediaAdContentView adView;
    private final RichMediaAdContentView.Callback callback;

    /**
     * Notify the ad content view callback about unload view event
     * @param whatever an unload signal
     */
    @Override
    public final void accept(final Whatever whatever) {
        // The Whatever argument carries no data and is ignored. The content view captured at
        // construction is reported.
        callback.onUnloadView(adView);
    }

    public UnloadViewNotifier(final RichMediaAdContentView adView, final RichMediaAdContentView.Callback callback) {
        super();
        this.adView = adView;
        this.callback = callback;
    }
}
