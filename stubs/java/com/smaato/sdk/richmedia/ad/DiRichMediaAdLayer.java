// Stand-in for the ad SDK's rich-media DI types (com.smaato.sdk.richmedia.ad).
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.util.fi.Function;

public final class DiRichMediaAdLayer {
    public interface RichMediaAdInteractorProviderFunction extends Function {
    }
}
