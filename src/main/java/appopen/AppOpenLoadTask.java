package appopen;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import loadtask.ConfigLoadTask;

/**
 * The config-bound load of a app-open placement (ConfigLoadTask).
 */
public final class AppOpenLoadTask extends ConfigLoadTask {
    public AppOpenLoadTask(AppOpenLoaderPool pool, String placementId, OptAdLoadListener listener, boolean autoLoad) {
        super(pool, placementId, listener, autoLoad);
    }
}
