// Stand-in for the ad SDK's rich-media ad object (com.smaato.sdk.richmedia.ad).
package com.smaato.sdk.richmedia.ad;

public final class RichMediaAdObject {
}
