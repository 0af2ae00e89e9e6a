/*
 * When run, it asks AdConfigManager to load the config with a ConfigLoadTask built from these
 * fields, so the load starts only once the config is there.
 */
package loadtask;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.config.AdConfigManager;
import sdk.core.SdkCore;

/**
 * A load put off by the hourly load control, started when it runs.
 */
public class DelayedLoadTask implements Runnable {
    public final LoaderPool pool;
    public final String placementId;
    public final boolean autoLoad;
    public final OptAdLoadListener listener;

    public DelayedLoadTask(LoaderPool pool, String placementId, boolean autoLoad, OptAdLoadListener listener) {
        this.pool = pool;
        this.placementId = placementId;
        this.autoLoad = autoLoad;
        this.listener = listener;
    }

    @Override
    public void run() {
        // ConfigLoadTask takes the listener before autoLoad, the reverse of this constructor's
        // order.
        AdConfigManager.getInstance().loadConfig(SdkCore.getInstance().getAppContext(),
                new ConfigLoadTask(pool, placementId, listener, autoLoad));
    }
}
