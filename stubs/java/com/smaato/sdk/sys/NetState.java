// Stand-in for the ad SDK's network states (com.smaato.sdk.sys).
package com.smaato.sdk.sys;

public enum NetState {
    AVAILABLE
}
