package nativead;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import loadtask.DelayedLoadTask;

/**
 * A native load put off by the hourly load control, started when it runs.
 */
public final class NativeDelayedLoadTask extends DelayedLoadTask {
    public NativeDelayedLoadTask(NativePlacementManager manager, boolean autoLoad, OptAdLoadListener listener) {
        super(NativeLoaderRegistry.getInstance(), manager.placementId, autoLoad, listener);
    }
}
