package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

/**
 * Purpose of the class is to notify client about url clicked event
 * See {@link #accept(Object) accept} for details
 */

public final class UrlClickNotifier implements Consumer<String> {
    /**
     * Reports the click with the content view, not the web view, as its source.
     */
    private final RichMediaAdContentView adView;
    private final RichMediaWebView webView;
    private final RichMediaAdContentView.Callback callback;

    /**
     * Notify client about url clicked event
     * @param url an url that was clicked
     */
    @Override
    public final void accept(final String url) {
        // The clicked flag is reset before the callback runs, so it is already cleared even if the
        // callback throws.
        webView.resetClickedFlag();
        callback.onUrlClicked(adView, url);
    }

    public UrlClickNotifier(final RichMediaAdContentView adView, final RichMediaWebView webView, final RichMediaAdContentView.Callback callback) {
        super();
        this.adView = adView;
        this.webView = webView;
        this.callback = callback;
    }
}
