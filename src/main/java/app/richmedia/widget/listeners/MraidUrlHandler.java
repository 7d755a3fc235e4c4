package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView$2;

/**
 * Purpose of the class is to pass an MRAID url to the web view callback
 * See {@link #accept(Object) accept} for details
 */

public final class MraidUrlHandler implements Consumer<RichMediaWebView.Callback> {
    /**
     * The callback object is kept so its enclosing RichMediaWebView can be reached.
     */
    private final RichMediaWebView$2 webViewCallback;
    private final String url;

    /**
     * Notify a webview client, which should handle this url
     * @param webViewClientConsumer the handling webview client callback
     */
    @Override
    public final void accept(final RichMediaWebView.Callback webViewClientConsumer) {
        // The second argument is read from the outer web view when this runs, not when the handler
        // is built.
        webViewClientConsumer.handleMraidUrl(url, RichMediaWebView.a(webViewCallback.this$0));
    }

    public MraidUrlHandler(final RichMediaWebView$2 webViewCallback, final String url) {
        super();
        this.webViewCallback = webViewCallback;
        this.url = url;
    }
}
