/*
 * Predicate that matches a network event to a network name, ignoring case.
 * NetworkEventPresenterMapper uses it to choose an event.
 */
package app.interstitial.csm.di;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;

public final class NetworkNameMatcher implements Predicate<SMAInterstitialNetworkEvent> {

    @NonNull
    public final String networkName;

    public NetworkNameMatcher(@NonNull String networkName) {
        this.networkName = networkName;
    }

    @Override
    public boolean test(@NonNull SMAInterstitialNetworkEvent value) {
        // Example: "MyNetwork" matches "mynetwork". getNetworkName must not return null, or this
        // call throws.
        return value.getNetworkName().equalsIgnoreCase(networkName);
    }
}
