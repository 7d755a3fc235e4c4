package app.request.params;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Purpose of the class is to write limitAdTracking param based on a given flag value
 * See {@link #accept(Object) accept} for details
 */

public final class LimitAdTrackingParamWriter implements Consumer<Boolean> {
    /**
     * Appends to the builder supplied at construction.
     */
    private final StringBuilder builder;

    /**
     * Write limitAdTracking param based on a given flag value
     * @param isLimitAdTrackingEnabled a Boolean flag indicating if limit ad tracking enabled
     */
    @Override
    public final void accept(final Boolean isLimitAdTrackingEnabled) {
        // %b prints true or false. A null flag writes limitAdTracking: false, followed by a
        // newline.
        builder.append(String.format("limitAdTracking: %b,\n", isLimitAdTrackingEnabled));
    }

    public LimitAdTrackingParamWriter(final StringBuilder builder) {
        super();
        this.builder = builder;
    }
}
