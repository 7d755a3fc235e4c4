// Stand-in for the ad SDK's ad quality violation reporter (com.smaato.sdk.core.violationreporter).
package com.smaato.sdk.core.violationreporter;

public final class AdQualityViolationReporter {
}
