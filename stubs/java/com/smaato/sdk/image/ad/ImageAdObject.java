// Stand-in for the ad SDK's image ad object (com.smaato.sdk.image.ad).
package com.smaato.sdk.image.ad;

public final class ImageAdObject {
}
