// Stand-in for the ad SDK's HTTP request (com.smaato.sdk.net): its uri and a builder.
package com.smaato.sdk.net;

import android.net.Uri;

public final class Request {
    private final Uri uri;

    public Request(Uri uri) {
        this.uri = uri;
    }

    public Uri uri() {
        return uri;
    }

    public Builder buildUpon() {
        return new Builder().uri(uri);
    }

    public static final class Builder {
        private Uri uri;

        public Builder uri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Request build() {
            return new Request(uri);
        }
    }
}
