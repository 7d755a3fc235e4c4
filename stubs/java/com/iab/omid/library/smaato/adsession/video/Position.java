// Stand-in for the Open Measurement SDK's ad positions (com.iab.omid.library.smaato.adsession.video).
package com.iab.omid.library.smaato.adsession.video;

public enum Position {
    STANDALONE
}
