// Stand-in for the ad SDK's visibility tracker creator (com.smaato.sdk.core.tracker).
package com.smaato.sdk.core.tracker;

public final class VisibilityTrackerCreator {
}
