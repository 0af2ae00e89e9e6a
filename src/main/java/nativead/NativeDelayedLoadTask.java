package nativead;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.config.AdConfigManager;
import sdk.core.SdkCore;

/**
 * A native load put off by the hourly load control, started when it runs.
 */
public final class NativeDelayedLoadTask implements Runnable {
    public final NativePlacementManager manager;
    public final boolean autoLoad;
    public final OptAdLoadListener listener;

    public NativeDelayedLoadTask(NativePlacementManager manager, boolean autoLoad, OptAdLoadListener listener) {
        this.manager = manager;
        this.autoLoad = autoLoad;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdConfigManager.getInstance().loadConfig(SdkCore.getInstance().getAppContext(),
                new NativeLoadTask(NativeLoaderRegistry.getInstance(), manager.placementId, listener, autoLoad));
    }
}
