// Stand-in for the Open Measurement SDK's player states (com.iab.omid.library.smaato.adsession.video).
package com.iab.omid.library.smaato.adsession.video;

public enum PlayerState {
    FULLSCREEN
}
