package app.richmedia.mraid.callbacks;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$1;

/**
 * Purpose of the class is to notify a callback about ExpandProperties details
 * See {@link #accept(Object) accept} for details
 */

public final class ExpandPropertiesNotifier implements Consumer<BiConsumer> {
    /**
     * Stores only the url. Expand properties are read when accept runs, so the callback gets their
     * value at that moment.
     */
    private final MraidPresenterImpl$1 presenter;
    private final String url;

    /**
     * Notify a given callback about ExpandProperties details
     * @param expandPropertiesConsumer callback receiving the url and the current expand properties
     */
    @Override
    public final void accept(final BiConsumer expandPropertiesConsumer) {
            final Object expandProperties = MraidPresenterImpl.b(presenter.this$0).getExpandProperties();
            // Raw BiConsumer, so the properties are passed untyped as Object.
            expandPropertiesConsumer.accept(url, expandProperties);
        
    }

    public ExpandPropertiesNotifier(final MraidPresenterImpl$1 presenter, final String url) {
        super();
        this.presenter = presenter;
        this.url = url;
    }
}
