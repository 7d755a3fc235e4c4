/*
 * Notifies an interstitial listener of an unload. run reads the value from d(callback.this$0) at
 * run time and applies InterstitialUnloadConsumer to it.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;

public final class InterstitialUnloadRequestRunnable implements Runnable {
    public final InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback callback;

    public InterstitialUnloadRequestRunnable(InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback) {
        this.callback = richMediaAdContentViewCallback;
    }

    @Override
    public final void run() {
        Objects.onNotNull(InterstitialRichMediaAdPresenter.d(callback.this$0).get(), new InterstitialUnloadConsumer(callback));
    }
}
