// Stand-in for the ad SDK's video ad object (com.smaato.sdk.video.ad).
package com.smaato.sdk.video.ad;

public final class VideoAdObject {
}
