// Stand-in for the ad SDK's native ad DI component (com.smaato.sdk.nativead); a() gives the presenter.
package com.smaato.sdk.nativead;

public interface NativeAdComponent {
    NativeAdPresenter a();
}
