package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

/**
 * Purpose of the class is to notify the ad content view callback about play video event
 * See {@link #accept(Object) accept} for details
 */

public final class PlayVideoNotifier implements Consumer<String> {
    private final RichMediaAdContentView adView;
    private final RichMediaWebView webView;
    private final RichMediaAdContentView.Callback callback;

    /**
     * Notify the ad content view callback about play video event
     * @param videoUrl a url representing the video url to play
     */
    @Override
    public final void accept(final String videoUrl) {
        // The flag is reset before the callback, as in UrlClickNotifier, so it is clear whatever
        // the callback does.
        webView.resetClickedFlag();
        // The video url is passed on unchanged, null included.
        callback.onPlayVideo(adView, videoUrl);
    }

    public PlayVideoNotifier(final RichMediaAdContentView adView, final RichMediaWebView webView, final RichMediaAdContentView.Callback callback) {
        super();
        this.adView = adView;
        this.webView = webView;
        this.callback = callback;
    }
}
