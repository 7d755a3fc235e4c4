// Stand-in for Firebase Performance Monitoring (Google's servers can't be reached here): the
// connection is handed back uninstrumented.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
