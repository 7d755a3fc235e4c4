/*
 * Turns a CsmAdInteractor into an interstitial CSM presenter by picking the network event that
 * matches the ad's network. Custom CSM networks are matched by class name and other networks by
 * network name. Both go through NetworkNameMatcher, which ignores case.
 */
package app.interstitial.csm.di;

import static com.smaato.sdk.core.util.collections.Iterables.filterFirst;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;

public final class NetworkEventPresenterMapper implements Function<CsmAdInteractor, CsmAdPresenter> {

    /**
     * Candidate network event implementations, searched again on every apply call.
     */
    @NonNull
    public final Iterable<SMAInterstitialNetworkEvent> networkEvents;
    @NonNull
    public final Logger logger;

    public NetworkEventPresenterMapper(@NonNull Iterable<SMAInterstitialNetworkEvent> networkEvents, @NonNull Logger logger) {
        this.networkEvents = networkEvents;
        this.logger = logger;
    }

    @NonNull
    @Override
    public CsmAdPresenter apply(@NonNull CsmAdInteractor csmAdInteractor) {
        // Example: for a custom network whose class name is com.example.MyEvent, the chosen
        // event's getNetworkName must return that string in any letter case. A non-custom network
        // is matched against getName instead.
        final String adNetworkName = (csmAdInteractor.getAdObject().getNetwork().isCustomCsmNetwork())
                ? (csmAdInteractor.getAdObject().getNetwork().getClassName())
                : (csmAdInteractor.getAdObject().getNetwork().getName());

        final SMAInterstitialNetworkEvent smaInterstitialNetworkEvent = filterFirst(networkEvents, new NetworkNameMatcher(adNetworkName));
        return new InterstitialCsmAdPresenterImpl(csmAdInteractor, logger, smaInterstitialNetworkEvent);
    }
}
