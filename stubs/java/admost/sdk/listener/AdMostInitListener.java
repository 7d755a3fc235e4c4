// Stand-in for the AdMost ad mediation SDK (not served by any registry): init listener.
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
