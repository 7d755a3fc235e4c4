/*
 * Captures a WebView at construction and, when applied to an OM WebView tracker, registers that
 * view with it. The field is final, so one consumer always targets the same view.
 */
package app.openmeasurement;

import android.webkit.WebView;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.openmeasurement.OMWebViewViewabilityTracker;

/**
 * Registers the captured WebView with an OM WebView tracker, unlike UpdateAdViewConsumer.
 */
public final class RegisterWebViewConsumer implements Consumer<OMWebViewViewabilityTracker> {

    public final WebView webView;

    public RegisterWebViewConsumer(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void accept(OMWebViewViewabilityTracker omWebViewViewabilityTracker) {
        omWebViewViewabilityTracker.registerAdView(webView);
    }
}
