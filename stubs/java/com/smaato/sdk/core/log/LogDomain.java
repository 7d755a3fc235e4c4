// Stand-in for the ad SDK's log domains (com.smaato.sdk.core.log).
package com.smaato.sdk.core.log;

public enum LogDomain {
    AD
}
