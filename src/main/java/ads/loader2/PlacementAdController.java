/*
 * Contract for a per-placement ad controller: starting, stopping and destroying it, loading with a
 * listener, stopping auto load, querying load state and status, registering a load-event callback
 * and setting a content URL.
 */
package ads.loader2;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

public interface PlacementAdController {

    // control
    void start(boolean hasSales);

    void stop();

    void destroy();

    // load
    void loadAd(boolean loadAd, OptAdLoadListener listener);

    void stopAutoLoad();

    // status
    boolean isAutoRefresh();

    boolean isLoaded();

    boolean isLoadComplete();

    int getStatus();

    // data
    OptAdLoadListener getAdListener();

    // callback
    void onEvent(PlacementLoadCallback callback);

    // config
    void setContentUrl(String contentUrl);
}
