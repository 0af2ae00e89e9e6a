package interstitial;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import loadtask.DelayedLoadTask;

/**
 * An interstitial load put off by the hourly load control, started when it runs.
 */
public final class DelayedInterstitialLoadTask extends DelayedLoadTask {
    public DelayedInterstitialLoadTask(InterstitialPlacementAdManager manager, boolean autoLoad, OptAdLoadListener listener) {
        super(InterstitialLoaderPool.getInstance(), manager.placementId, autoLoad, listener);
    }
}
