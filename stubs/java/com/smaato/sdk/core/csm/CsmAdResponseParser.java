// Stand-in for the ad SDK's CSM ad response parser (com.smaato.sdk.core.csm).
package com.smaato.sdk.core.csm;

public final class CsmAdResponseParser {
}
