/*
 * Wraps one content-view callback so that an error report to a listener can be passed around as a
 * Consumer. Nothing is sent until accept runs.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;

/**
 * Sends onAdError with the callback's this$0 to an InterstitialAdPresenter.Listener.
 * InterstitialInvalidUrlRunnable uses it after the progress indicator is hidden.
 */
public final class InterstitialInvalidUrlListenerConsumer implements Consumer {
    public final InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public InterstitialInvalidUrlListenerConsumer(InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    /**
     * The listener arrives untyped because Consumer is used raw here. Anything that is not an
     * InterstitialAdPresenter.Listener fails the cast with a ClassCastException.
     */
    @Override
    public final void accept(Object listener) {
        ((InterstitialAdPresenter.Listener) listener).onAdError(this.callback.this$0);
    }
}
