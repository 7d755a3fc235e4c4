package app.richmedia.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;

public final class InterstitialUnloadRunnable implements Runnable {
    public final InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback callback;
    public final Consumer consumer;

    public InterstitialUnloadRunnable(InterstitialRichMediaAdPresenter.RichMediaAdContentViewCallback richMediaAdContentViewCallback, Consumer consumer) {
        this.callback = richMediaAdContentViewCallback;
        this.consumer = consumer;
    }

    /**
     * h(this$0).get() is read when the runnable runs, not when it is created. The value goes to an
     * ProgressHideContextConsumer built around consumer.
     */
    @Override
    public final void run() {
        Objects.onNotNull(InterstitialRichMediaAdPresenter.h(callback.this$0).get(), new ProgressHideContextConsumer(consumer));
    }
}
