package app.request.params;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Purpose of the class is to append coppa param based on a given coppa flag value
 * See {@link #accept(Object) accept} for details
 */

public final class CoppaParamWriter implements Consumer<Integer> {
    private final StringBuilder builder;

    /**
     * Append coppa param based on a given coppa flag value
     * @param coppa an Integer coppa flag, 1 meaning enabled
     */
    @Override
    public final void accept(final Integer coppa) {
        // Only 1 writes true; any other value writes false. Unboxing means a null flag throws
        // NullPointerException.
        builder.append(String.format("coppa: %b,\n", coppa == 1));
    }

    public CoppaParamWriter(final StringBuilder builder) {
        super();
        this.builder = builder;
    }
}
