// Stand-in for Google's ad consent SDK (a service that can't be had here): the consent states.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
