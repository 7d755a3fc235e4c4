// Stand-in for the ad SDK's click link resolver (com.smaato.sdk.core.deeplink).
package com.smaato.sdk.core.deeplink;

public final class LinkResolver {
}
