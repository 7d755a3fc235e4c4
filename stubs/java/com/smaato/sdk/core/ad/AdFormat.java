// Stand-in for the ad SDK's ad formats (com.smaato.sdk.core.ad).
package com.smaato.sdk.core.ad;

public enum AdFormat {
    CSM, VIDEO
}
