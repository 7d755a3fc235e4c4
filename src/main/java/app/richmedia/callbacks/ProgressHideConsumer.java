/*
 * Stateless consumer, shared through INSTANCE, that turns off the progress indicator of the
 * RichMediaAdContentView it receives.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class ProgressHideConsumer implements Consumer {
    public static final ProgressHideConsumer INSTANCE = new ProgressHideConsumer();

    @Override
    public final void accept(Object view) {
        ((RichMediaAdContentView) view).showProgressIndicator(false);
    }
}
