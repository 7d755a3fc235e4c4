/*
 * Hides the progress indicator of the RichMediaAdContentView passed to accept, then forwards that
 * view's Context to the wrapped consumer.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class ProgressHideContextConsumer implements Consumer {
    public final Consumer consumer;

    public ProgressHideContextConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object view) {
        RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) view;
        richMediaAdContentView.showProgressIndicator(false);
        // The Context is read after the indicator is hidden. The wrapped consumer gets only the
        // Context, never the view.
        consumer.accept(richMediaAdContentView.getContext());
    }
}
