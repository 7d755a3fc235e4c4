// Stand-in for the ad SDK's ad server response (com.smaato.sdk.core.api): body bytes and charset.
package com.smaato.sdk.core.api;

public final class ApiAdResponse {
    private final byte[] body;
    private final String charset;

    public ApiAdResponse(byte[] body, String charset) {
        this.body = body;
        this.charset = charset;
    }

    public byte[] getBody() {
        return body;
    }

    public String getCharset() {
        return charset;
    }
}
