// Stand-in for the AdMost ad mediation SDK (not served by any registry): interstitial listener.
package admost.sdk.listener;

public interface AdMostAdListener {
    void onReady(String network, int ecpm);

    void onFail(int errorCode);

    void onDismiss(String message);

    void onComplete(String network);

    void onStatusChanged(int status);

    void onClicked(String network);

    void onShown(String network);
}
