/*
 * Once handed a Disposable, dispatches the ADD_IN_VIEW event through the renderer and then
 * disposes what it was given.
 */
package app.nativead.internal;

import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.RendererImpl;
import com.smaato.sdk.util.Consumer;
import com.smaato.sdk.util.Disposable;

public final class AddInViewConsumer implements Consumer<Disposable> {

    public final RendererImpl renderer;

    public AddInViewConsumer(RendererImpl renderer) {
        this.renderer = renderer;
    }

    @Override
    public void accept(Disposable disposable) {
        renderer.a.b().dispatch(NativeAd.Event.ADD_IN_VIEW);
        // Disposal comes after the dispatch, so the event is sent before the Disposable is
        // released.
        disposable.dispose();
    }
}
