/*
 * Rewrites a network request so its URI also carries the native ad request's ad space ID as an
 * adspace query parameter, keeping the rest of the request.
 */
package app.nativead.internal;

import android.net.Uri;

import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.nativead.NativeAdRequest;
import com.smaato.sdk.net.Request;

public final class BuildAdRequestFunction implements Function1<Request, Request> {

    public final NativeAdRequest adRequest;

    public BuildAdRequestFunction(NativeAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public Request apply(Request request) {
        // appendQueryParameter adds and does not replace: for ID 123, a URI ending in ?a=1 becomes
        // ?a=1&adspace=123, and an existing adspace value would stay beside the new one.
        Uri.Builder uriBuilder = request.uri().buildUpon()
                .appendQueryParameter("adspace", adRequest.adSpaceId());
        return request.buildUpon().uri(uriBuilder.build()).build();
    }
}
