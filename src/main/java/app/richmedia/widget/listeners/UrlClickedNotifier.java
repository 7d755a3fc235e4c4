package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

/**
 * Purpose of the class is to notify a consuming callback about clicked url
 * See {@link #accept(Object) accept} for details
 */

public final class UrlClickedNotifier implements Consumer<RichMediaWebView.Callback> {
    private final String url;

    /**
     * Notify a given callback about the a clicked url
     * @param listener the callback to notify
     */
    @Override
    public final void accept(final RichMediaWebView.Callback listener) {
        // Passes only the url. Unlike UrlClickNotifier, no clicked flag is reset here.
        listener.onUrlClicked(url);
    }

    public UrlClickedNotifier(final String url) {
        super();
        this.url = url;
    }
}
