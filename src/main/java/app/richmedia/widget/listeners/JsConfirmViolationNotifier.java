package app.richmedia.widget.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

/**
 * Purpose of the class is to notify a listener about JS confirm challenge violation captured by the webview client
 * See {@link #accept(Object) accept} for details
 */

public final class JsConfirmViolationNotifier implements Consumer<RichMediaWebView.Callback> {

    /**
     * Stateless, so one shared instance is reused.
     */
    public static final JsConfirmViolationNotifier instance = new JsConfirmViolationNotifier();

    /**
     * Notify a given listener about JS confirm challenge violation captured by the webview client
     * @param listener the callback to notify
     */
    @Override
    public final void accept(final RichMediaWebView.Callback listener) {
        // No detail accompanies this violation type, so the second argument is empty.
        listener.onAdViolation("JS_CONFIRM_DIALOG", "");
    }
}
