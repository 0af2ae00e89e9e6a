/*
 * Binds ConfigLoadTask to the interstitial loader pool and adds nothing else; the arguments pass
 * through in order.
 */
package interstitial;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import loadtask.ConfigLoadTask;

/**
 * The config-bound load of a interstitial placement (ConfigLoadTask).
 */
public final class InterstitialLoadTask extends ConfigLoadTask {
    public InterstitialLoadTask(InterstitialLoaderPool pool, String placementId, OptAdLoadListener listener, boolean autoLoad) {
        super(pool, placementId, listener, autoLoad);
    }
}
