// Stand-in for the ad SDK's presenter build failure (com.smaato.sdk.core.ad): keeps its error type.
package com.smaato.sdk.core.ad;

public final class AdPresenterBuilderException extends Exception {
    public final AdPresenterBuilder.Error errorType;

    public AdPresenterBuilderException(AdPresenterBuilder.Error errorType, Exception cause) {
        super(errorType.name(), cause);
        this.errorType = errorType;
    }
}
