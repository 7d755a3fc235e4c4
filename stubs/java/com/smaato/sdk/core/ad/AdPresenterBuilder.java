// Stand-in for the ad SDK's ad presenter builder (com.smaato.sdk.core.ad), its errors and listener.
package com.smaato.sdk.core.ad;

public interface AdPresenterBuilder {
    enum Error {
        GENERIC, INVALID_RESPONSE
    }

    interface Listener {
        void onAdPresenterBuildSuccess(AdPresenterBuilder builder, AdPresenter presenter);

        void onAdPresenterBuildError(AdPresenterBuilder builder, AdPresenterBuilderException exception);
    }
}
