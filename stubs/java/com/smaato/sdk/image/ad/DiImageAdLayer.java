// Stand-in for the ad SDK's image ad DI types (com.smaato.sdk.image.ad).
package com.smaato.sdk.image.ad;

import com.smaato.sdk.core.util.fi.Function;

public final class DiImageAdLayer {
    public interface ImageAdInteractorProviderFunction extends Function {
    }
}
