/*
 * Registers one WebView, captured at construction, as the ad view of each OM AdSession it
 * receives.
 */
package app.openmeasurement;

import android.webkit.WebView;

import com.iab.omid.library.smaato.adsession.AdSession;
import com.smaato.sdk.core.util.fi.Consumer;

public final class RegisterAdViewConsumer implements Consumer<AdSession> {

    public final WebView webView;

    public RegisterAdViewConsumer(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void accept(AdSession adSession) {
        adSession.registerAdView(webView);
    }
}
