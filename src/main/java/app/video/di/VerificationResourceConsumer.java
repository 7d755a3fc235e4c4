/*
 * Fills a map owned by the caller while a verification's resource urls are walked, with one put
 * per url.
 */
package app.video.di;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.HashMap;

/**
 * Maps each JavaScript resource url it receives to the verification that lists it.
 */
public final class VerificationResourceConsumer implements Consumer<String> {
    public final HashMap map;
    public final Verification verification;

    public VerificationResourceConsumer(HashMap map, Verification verification) {
        this.map = map;
        this.verification = verification;
    }

    /**
     * If a url arrives twice, the later verification wins, because HashMap.put replaces the old
     * value.
     */
    @Override
    public void accept(String javaScriptResource) {
        map.put(javaScriptResource, verification);
    }
}
