// Stand-in for the ad SDK's ad load failure (com.smaato.sdk.core.ad): keeps its error type.
package com.smaato.sdk.core.ad;

public final class AdLoaderException extends Exception {
    public enum Error {
        INVALID_REQUEST, INTERNAL_ERROR
    }

    private final Error errorType;

    public AdLoaderException(Error errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }

    public Error getErrorType() {
        return errorType;
    }
}
