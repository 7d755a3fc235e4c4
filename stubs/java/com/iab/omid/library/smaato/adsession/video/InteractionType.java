// Stand-in for the Open Measurement SDK's user interaction types (com.iab.omid.library.smaato.adsession.video).
package com.iab.omid.library.smaato.adsession.video;

public enum InteractionType {
    CLICK
}
