package nativead;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import loadtask.ConfigLoadTask;

/**
 * The config-bound load of a native placement (ConfigLoadTask).
 */
public final class NativeLoadTask extends ConfigLoadTask {
    public NativeLoadTask(NativeLoaderRegistry pool, String placementId, OptAdLoadListener listener, boolean autoLoad) {
        super(pool, placementId, listener, autoLoad);
    }
}
