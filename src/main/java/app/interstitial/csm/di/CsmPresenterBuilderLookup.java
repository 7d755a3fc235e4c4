/*
 * Fetches an interstitial CSM presenter builder from the DiConstructor by registration name. The
 * loader plugin receives it as its builder lookup. Callers must handle a null result, since the
 * return is marked @Nullable.
 */
package app.interstitial.csm.di;

import static com.smaato.sdk.core.ad.DiAdLayer.tryGetOrNull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.fi.NullableFunction;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterBuilderImpl;

public final class CsmPresenterBuilderLookup implements NullableFunction<String, InterstitialCsmAdPresenterBuilderImpl> {

    @NonNull
    public final DiConstructor diConstructor;

    public CsmPresenterBuilderLookup(@NonNull DiConstructor diConstructor) {
        this.diConstructor = diConstructor;
    }

    @Nullable
    @Override
    public InterstitialCsmAdPresenterBuilderImpl apply(@NonNull String presenterName) {
        // presenterName is used as the DI name, so it must equal the shaped name that
        // CsmPresenterFactoryRegistrar registered.
        return tryGetOrNull(diConstructor, presenterName, InterstitialCsmAdPresenterBuilderImpl.class);
    }
}
