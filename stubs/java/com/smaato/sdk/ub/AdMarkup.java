// Stand-in for the ad SDK's unified-bidding ad markup (com.smaato.sdk.ub): its session id.
package com.smaato.sdk.ub;

public final class AdMarkup {
    private final String sessionId;

    public AdMarkup(String sessionId) {
        this.sessionId = sessionId;
    }

    public String sessionId() {
        return sessionId;
    }
}
