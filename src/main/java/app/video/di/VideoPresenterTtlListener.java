/*
 * Relays TTL expiry from an AdInteractor to the stored VideoAdPresenter by calling its m method.
 */
package app.video.di;

import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.video.ad.VideoAdPresenter;

public final class VideoPresenterTtlListener implements AdInteractor.TtlListener {
    
    public final VideoAdPresenter presenter;
    
    public VideoPresenterTtlListener(VideoAdPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onTTLExpired(AdInteractor adInteractor) {
        // The interactor argument is not read, so expiry reported by any interactor reaches the
        // same presenter.
        presenter.m();
    }
}
