/*
 * Filters ad presenter modules down to those that report support for one ad format, fixed at
 * construction, with an InterstitialAdPresenter.
 */
package app.interstitial.rules;

import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.framework.AdPresenterModuleInterface;
import com.smaato.sdk.core.util.fi.Predicate;

public final class FormatSupportPredicate implements Predicate<AdPresenterModuleInterface> {

    public final AdFormat format;

    public FormatSupportPredicate(AdFormat format) {
        this.format = format;
    }

    @Override
    public boolean test(AdPresenterModuleInterface adPresenterModuleInterface) {
        // The presenter class is always InterstitialAdPresenter, so instances differ only in the
        // format they check.
        return adPresenterModuleInterface.isFormatSupported(format, InterstitialAdPresenter.class);
    }
}
