// Stand-in for the ad SDK's CSM interstitial ad (com.smaato.sdk.interstitial.csm); a, b, c read its key, notifier, presenter.
package com.smaato.sdk.interstitial.csm;

import com.smaato.sdk.interstitial.AdEventNotifier;

public final class InterstitialCsmAdImpl {
    public final String adKey;
    public final AdEventNotifier notifier;
    public final InterstitialCsmAdPresenter presenter;

    public InterstitialCsmAdImpl(String adKey, AdEventNotifier notifier, InterstitialCsmAdPresenter presenter) {
        this.adKey = adKey;
        this.notifier = notifier;
        this.presenter = presenter;
    }

    public static String a(InterstitialCsmAdImpl ad) {
        return ad.adKey;
    }

    public static AdEventNotifier b(InterstitialCsmAdImpl ad) {
        return ad.notifier;
    }

    public static InterstitialCsmAdPresenter c(InterstitialCsmAdImpl ad) {
        return ad.presenter;
    }
}
