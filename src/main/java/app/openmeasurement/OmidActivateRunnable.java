/*
 * Task that activates the OMID library with a captured Context, passing the library's own reported
 * version as the API version.
 */
package app.openmeasurement;

import android.content.Context;

import com.iab.omid.library.smaato.Omid;

public final class OmidActivateRunnable implements Runnable {

    public final Context context;

    public OmidActivateRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Omid.activateWithOmidApiVersion(Omid.getVersion(), context);
    }
}
