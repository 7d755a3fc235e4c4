package app.request.params;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Purpose of the class is to append ifa param based on a given ifa value
 * See {@link #accept(Object) accept} for details
 */

public final class IfaParamWriter implements Consumer<String> {
    private final StringBuilder builder;

    /**
     * Append ifa param based on a given ifa value
     * @param advertisingId a String advertising id
     */
    @Override
    public final void accept(final String advertisingId) {
        // The id is placed as is between single quotes: abc gives ifa: 'abc', plus a newline. A
        // null id writes 'null'.
        builder.append(String.format("ifa: '%s',\n", advertisingId));
    }

    public IfaParamWriter(final StringBuilder builder) {
        super();
        this.builder = builder;
    }
}
