// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk.listener;

/**
 * Receives the events of a PrineRelInterstitial.
 */
public interface PrineRelAdListener {

    /** An ad loaded from network and can be shown; ecpm is its price. */
    void onReady(String network, int ecpm);

    /** No ad could be loaded; errorCode says why. */
    void onFail(int errorCode);

    void onStatusChanged(int statusCode);

    void onShown(String network);

    void onClicked(String network);

    void onDismiss(String network);

    /** A rewarded ad was watched to the end. */
    void onComplete(String network);
}
