// Stand-in for the ad SDK's logger (com.smaato.sdk.core.log).
package com.smaato.sdk.core.log;

public interface Logger {
    void error(LogDomain domain, String message, Object... args);

    void info(LogDomain domain, String message, Object... args);
}
