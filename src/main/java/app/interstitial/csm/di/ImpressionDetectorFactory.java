/*
 * Supplies the module-scoped ImpressionDetector read by CsmAdInteractorProvider, configured with
 * the IMPRESSED ad state.
 */
package app.interstitial.csm.di;

import static com.smaato.sdk.core.ad.AdStateMachine.State.IMPRESSED;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.tracker.ImpressionDetector;

public final class ImpressionDetectorFactory implements ClassFactory<ImpressionDetector> {
    public static final ImpressionDetectorFactory INSTANCE = new ImpressionDetectorFactory();

    @NonNull
    @Override
    public ImpressionDetector get(@NonNull DiConstructor diConstructor) {
        // Each get call builds a new detector. The DiConstructor argument is ignored.
        return new ImpressionDetector(IMPRESSED);
    }
}
