package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

/**
 * Purpose of the class is to notify a listener about auto redirect challenge violation captured by the webview client
 * See {@link #accept(Object) accept} for details
 */

public final class AutoRedirectViolationNotifier implements Consumer<RichMediaWebView.Callback> {
    private final String url;

    /**
     * Notify a given listener about auto redirect challenge violation captured by the webview client
     * @param listener the callback to notify
     */
    @Override
    public final void accept(final RichMediaWebView.Callback listener) {
        // Unlike the JS dialog notifiers, this violation carries as its detail the redirect url
        // captured at construction.
        listener.onAdViolation("AUTO_REDIRECT", url);
    }

    public AutoRedirectViolationNotifier(final String url) {
        super();
        this.url = url;
    }
}
