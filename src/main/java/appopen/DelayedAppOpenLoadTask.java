package appopen;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import loadtask.DelayedLoadTask;

/**
 * A app-open load put off by the hourly load control, started when it runs.
 */
public final class DelayedAppOpenLoadTask extends DelayedLoadTask {
    public DelayedAppOpenLoadTask(PlacementAdManager manager, boolean autoLoad, OptAdLoadListener listener) {
        super(AppOpenLoaderPool.getInstance(), manager.placementId, autoLoad, listener);
    }
}
