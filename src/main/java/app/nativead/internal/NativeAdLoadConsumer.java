/*
 * Starts a native ad load once a NativeAdComponent is supplied. It takes a presenter from the
 * component and adds it to the stored lifecycle as an observer. It then hands the stored request
 * and listener to that presenter, so all three constructor values are used together on each
 * accept.
 */
package app.nativead.internal;

import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdComponent;
import com.smaato.sdk.nativead.NativeAdPresenter;
import com.smaato.sdk.nativead.NativeAdRequest;
import com.smaato.sdk.sys.Lifecycle;
import com.smaato.sdk.util.Consumer;

public final class NativeAdLoadConsumer implements Consumer<NativeAdComponent> {

    public final Lifecycle lifecycle;
    public final NativeAdRequest adRequest;
    public final NativeAd.Listener adListener;

    public NativeAdLoadConsumer(Lifecycle lifecycle, NativeAdRequest adRequest, NativeAd.Listener adListener) {
        this.lifecycle = lifecycle;
        this.adRequest = adRequest;
        this.adListener = adListener;
    }

    @Override
    public void accept(NativeAdComponent nativeAdComponent) {
        NativeAdPresenter presenter = nativeAdComponent.a();
        // The observer is added before the load call, so the presenter is already attached to the
        // lifecycle when loading starts.
        lifecycle.addObserver(presenter);
        presenter.f(adRequest, adListener);
    }
}
