/*
 * Reports a failed presenter build to a listener. invoke takes the error a flow delivers and makes
 * sure it is an AdPresenterBuilderException. It then passes that exception to the listener
 * together with the builder captured at construction.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdPresenterBuilderException;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder;

public final class AdPresenterBuildErrorAction implements Action1 {
    public final RichMediaAdPresenterBuilder builder;
    public final AdPresenterBuilder.Listener listener;

    public AdPresenterBuildErrorAction(RichMediaAdPresenterBuilder richMediaAdPresenterBuilder, AdPresenterBuilder.Listener listener) {
        this.builder = richMediaAdPresenterBuilder;
        this.listener = listener;
    }

    @Override
    public final void invoke(Object error) {
        Throwable throwable = (Throwable) error;
        AdPresenterBuilderException adPresenterBuilderException;
        // An error that is already an AdPresenterBuilderException passes through unchanged and
        // keeps its own error kind. Anything else is wrapped with kind GENERIC.
        if (throwable instanceof AdPresenterBuilderException) {
            adPresenterBuilderException = (AdPresenterBuilderException) throwable;
        } else {
            adPresenterBuilderException = new AdPresenterBuilderException(AdPresenterBuilder.Error.GENERIC, (Exception) throwable);
        }
        // The builder passed here is the one given to the constructor, not the builder that raised
        // the error.
        listener.onAdPresenterBuildError(builder, adPresenterBuilderException);
    }
}
