/*
 * Registers the video ad parts with a DiRegistry when accepted. Two AdPresenterBuilder factories
 * are keyed by names from the AdPresenterNameShaper for the video rewarded and interstitial
 * presenters, and four more are keyed by type alone. The registrationName passes through
 * VideoAdInteractorProviderFactory into VideoAdInteractorProvider, where it names the StateMachine
 * to look up.
 */
package app.video.di;

import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdPresenterNameShaper;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.DiVideoAdLayer;
import com.smaato.sdk.video.ad.VerificationResourceMapper;

public final class VideoDiRegistrar implements Consumer<DiRegistry> {

    public final AdPresenterNameShaper nameShaper;
    public final String registrationName;

    public VideoDiRegistrar(AdPresenterNameShaper nameShaper, String registrationName) {
        this.nameShaper = nameShaper;
        this.registrationName = registrationName;
    }

    @Override
    public void accept(DiRegistry registry) {
        // The same AdPresenterBuilder type is registered twice, so the shaped name alone keeps the
        // rewarded builder, made by DiVideoAdLayer::a, apart from the interstitial one.
        registry.registerFactory(
                nameShaper.shapeName(AdFormat.VIDEO, RewardedAdPresenter.class),
                AdPresenterBuilder.class,
                DiVideoAdLayer::a
        );
        // The interstitial builder is keyed by the name shaped for InterstitialAdPresenter and
        // produced by DiVideoAdLayer::b.
        registry.registerFactory(
                nameShaper.shapeName(AdFormat.VIDEO, InterstitialAdPresenter.class),
                AdPresenterBuilder.class,
                DiVideoAdLayer::b
        );
        // A new factory object is created on each accept call, and it carries registrationName
        // into every provider it builds.
        registry.registerFactory(
                DiVideoAdLayer.VideoAdInteractorProviderFunction.class,
                new VideoAdInteractorProviderFactory(registrationName)
        );
        // These use shared singleton factories, and each of those still creates a new instance on
        // every request.
        registry.registerFactory(DiVideoAdLayer.InterstitialVideoProperties.class,
                InterstitialVideoPropertiesFactory.INSTANCE);

        registry.registerFactory(DiVideoAdLayer.RewardedVideoProperties.class,
                RewardedVideoPropertiesFactory.INSTANCE);

        registry.registerFactory(VerificationResourceMapper.class,
                VerificationResourceMapperFactory.INSTANCE);
    }
}
