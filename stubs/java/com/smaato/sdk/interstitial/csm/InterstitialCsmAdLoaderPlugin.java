// Stand-in for the ad SDK's CSM interstitial loader plugin (com.smaato.sdk.interstitial.csm): keeps its parts.
package com.smaato.sdk.interstitial.csm;

import com.smaato.sdk.core.ad.AdLoaderPlugin;
import com.smaato.sdk.core.ad.AdPresenterNameShaper;
import com.smaato.sdk.core.util.fi.NullableFunction;

public final class InterstitialCsmAdLoaderPlugin implements AdLoaderPlugin {
    public final AdPresenterNameShaper nameShaper;
    public final NullableFunction<String, InterstitialCsmAdPresenterBuilderImpl> builderLookup;

    public InterstitialCsmAdLoaderPlugin(AdPresenterNameShaper nameShaper,
                                         NullableFunction<String, InterstitialCsmAdPresenterBuilderImpl> builderLookup) {
        this.nameShaper = nameShaper;
        this.builderLookup = builderLookup;
    }
}
