// Stand-in for the ad SDK's unified-bidding id (com.smaato.sdk.ub): its session id.
package com.smaato.sdk.ub;

public final class UbId {
    private final String sessionId;

    public UbId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String sessionId() {
        return sessionId;
    }
}
