// Stand-in for the ad SDK's ad loader plugin (com.smaato.sdk.core.ad).
package com.smaato.sdk.core.ad;

public interface AdLoaderPlugin {
}
