// Stand-in for the Open Measurement SDK entry point (com.iab.omid.library.smaato): records activation.
package com.iab.omid.library.smaato;

import android.content.Context;

public final class Omid {
    public static String activeVersion;

    public static String getVersion() {
        return "1.3.0";
    }

    public static boolean activateWithOmidApiVersion(String version, Context context) {
        activeVersion = version;
        return true;
    }
}
