// Stand-in for the ad SDK's VAST verification resource mapper (com.smaato.sdk.video.ad).
package com.smaato.sdk.video.ad;

public final class VerificationResourceMapper {
}
