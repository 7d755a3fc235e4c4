/*
 * Stateless consumer, shared through INSTANCE, that turns off the progress indicator of the
 * RichMediaAdContentView it receives, just as ProgressHideConsumer does.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class InterstitialProgressHideConsumer implements Consumer {
    public static final InterstitialProgressHideConsumer INSTANCE = new InterstitialProgressHideConsumer();

    @Override
    public final void accept(Object view) {
        ((RichMediaAdContentView) view).showProgressIndicator(false);
    }
}
