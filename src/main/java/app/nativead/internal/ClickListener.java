/*
 * Android click listener that passes one string, fixed at construction, to a consumer on every
 * click, whichever view was clicked.
 */
package app.nativead.internal;

import android.view.View;

import com.smaato.sdk.util.Consumer;

public final class ClickListener implements View.OnClickListener {

    public final Consumer<String> consumer;
    public final String text;

    public ClickListener(Consumer<String> consumer, String text) {
        this.consumer = consumer;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        consumer.accept(text);
    }
}
