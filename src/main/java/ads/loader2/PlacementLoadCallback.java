/*
 * Receives the events of a load round: its start, a price ready as an eCPM, and its end.
 */
package ads.loader2;

public interface PlacementLoadCallback {

    void onLoadStart();

    void onPriceReady(double ecpm);

    void onLoadEnd();
}
