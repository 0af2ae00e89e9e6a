package appopen;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.config.AdConfigManager;
import sdk.core.SdkCore;

/**
 * A app-open load put off by the hourly load control, started when it runs.
 */
public final class DelayedAppOpenLoadTask implements Runnable {
    public final PlacementAdManager manager;
    public final boolean autoLoad;
    public final OptAdLoadListener listener;

    public DelayedAppOpenLoadTask(PlacementAdManager manager, boolean autoLoad, OptAdLoadListener listener) {
        this.manager = manager;
        this.autoLoad = autoLoad;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdConfigManager.getInstance().loadConfig(SdkCore.getInstance().getAppContext(),
                new AppOpenLoadTask(AppOpenLoaderPool.getInstance(), manager.placementId, listener, autoLoad));
    }
}
