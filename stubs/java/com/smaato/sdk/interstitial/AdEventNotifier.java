// Stand-in for the ad SDK's interstitial event bus (com.smaato.sdk.interstitial): an event for one ad key.
package com.smaato.sdk.interstitial;

public interface AdEventNotifier {
    void notifyEvent(String adKey, AdEvent.Type type);
}
