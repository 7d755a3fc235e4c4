/*
 * Maps an upstream error to a failed flow that carries an AdPresenterBuilderException of kind
 * GENERIC. The shared INSTANCE holds no state.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdPresenterBuilderException;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.flow.Function1;

public final class GenericErrorFunction implements Function1 {
    public static final GenericErrorFunction INSTANCE = new GenericErrorFunction();

    @Override
    public final Object apply(Object error) {
        // Unlike AdPresenterBuildErrorAction, this wraps every error, including one that is
        // already an AdPresenterBuilderException.
        return Flow.error(new AdPresenterBuilderException(AdPresenterBuilder.Error.GENERIC, (Exception) error));
    }
}
