/*
 * Captures a WebView and, when applied to an OM WebView tracker, passes it to updateAdView. The
 * reference is fixed at construction, so each consumer always updates with the same view.
 */
package app.openmeasurement;

import android.webkit.WebView;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OMWebViewViewabilityTracker;

/**
 * Calls updateAdView, not registerAdView as RegisterWebViewConsumer does, on an OM WebView
 * tracker.
 */
public final class UpdateAdViewConsumer implements Consumer<OMWebViewViewabilityTracker> {

    public final WebView webView;

    public UpdateAdViewConsumer(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void accept(OMWebViewViewabilityTracker omWebViewViewabilityTracker) {
        omWebViewViewabilityTracker.updateAdView(webView);
    }
}
