/*
 * Reports an interstitial impression in two steps. It calls onAdImpressed on the listener with the
 * stored presenter, then records the impression on the stored WebViewViewabilityTracker.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.analytics.WebViewViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;

public final class InterstitialImpressionConsumer implements Consumer {
    public final InterstitialRichMediaAdPresenter presenter;
    public final WebViewViewabilityTracker viewabilityTracker;

    public InterstitialImpressionConsumer(InterstitialRichMediaAdPresenter interstitialRichMediaAdPresenter, WebViewViewabilityTracker webViewViewabilityTracker) {
        this.presenter = interstitialRichMediaAdPresenter;
        this.viewabilityTracker = webViewViewabilityTracker;
    }

    @Override
    public final void accept(Object listener) {
        ((InterstitialAdPresenter.Listener) listener).onAdImpressed(presenter);
        // The viewability impression is tracked only after the listener has been told. If
        // onAdImpressed throws, trackImpression is not reached.
        viewabilityTracker.trackImpression();
    }
}
