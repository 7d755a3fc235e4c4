package app.richmedia.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

/**
 * Hides the progress indicator, then hands the view's Context to the wrapped consumer.
 */
public final class InterstitialContentViewConsumer implements Consumer {
    public final Consumer consumer;

    public InterstitialContentViewConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object obj) {
        Consumer consumer = this.consumer;
        RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) obj;
        richMediaAdContentView.showProgressIndicator(false);
        consumer.accept(richMediaAdContentView.getContext());
    }
}
