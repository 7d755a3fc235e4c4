// Stand-in for the ad SDK's rich-media presenter builder (com.smaato.sdk.richmedia.ad).
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.AdPresenterBuilder;

public final class RichMediaAdPresenterBuilder implements AdPresenterBuilder {
}
