/*
 * Decodes an ad response body to a String when call runs, using the charset that the response
 * reports.
 */
package app.richmedia.callbacks;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

public final class ApiResponseBodyCallable implements Callable {
    public final ApiAdResponse response;

    public ApiResponseBodyCallable(ApiAdResponse apiAdResponse) {
        this.response = apiAdResponse;
    }

    @Override
    public final Object call() throws UnsupportedEncodingException {
        // An unsupported charset name makes this throw UnsupportedEncodingException, which call
        // declares.
        return new String(response.getBody(), response.getCharset());
    }
}
