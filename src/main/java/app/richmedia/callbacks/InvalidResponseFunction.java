/*
 * Maps an upstream error to a failed flow that carries an AdPresenterBuilderException of kind
 * INVALID_RESPONSE. The shared INSTANCE holds no state.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdPresenterBuilderException;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.flow.Function1;

public final class InvalidResponseFunction implements Function1 {
    public static final InvalidResponseFunction INSTANCE = new InvalidResponseFunction();

    @Override
    public final Object apply(Object error) {
        // Every error is wrapped, even one that already is an AdPresenterBuilderException.
        return Flow.error(new AdPresenterBuilderException(AdPresenterBuilder.Error.INVALID_RESPONSE, (Exception) error));
    }
}
