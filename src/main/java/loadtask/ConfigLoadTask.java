/*
 * It is passed to AdConfigManager as the listener of a config load, as DelayedLoadTask does. On
 * success it takes the placement's controller from the pool and loads. On failure, or when no
 * controller can be made, it reports a no-config load failure to the listener.
 */
package loadtask;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.config.AdConfigManager;
import ads.config.OptAdManager;
import ads.loader2.PlacementAdController;
import lifecycle.ActivityStack;

/**
 * Runs once the config is there: makes or reuses the placement's controller and starts its load;
 * an auto load started in the background is stopped again when the config asks for it.
 */
public class ConfigLoadTask implements AdConfigManager.ConfigListener {
    public final LoaderPool pool;
    public final String placementId;
    public final OptAdLoadListener listener;
    public final boolean autoLoad;

    public ConfigLoadTask(LoaderPool pool, String placementId, OptAdLoadListener listener, boolean autoLoad) {
        this.pool = pool;
        this.placementId = placementId;
        this.listener = listener;
        this.autoLoad = autoLoad;
    }

    @Override
    public void onLoadSuccess() {
        // loaderOf makes and keeps the controller on first use, so later tasks of the placement
        // reuse it; null means none can be made.
        PlacementAdController controller = pool.loaderOf(placementId);
        if (controller == null) {
            onLoadFailed();
            return;
        }
        controller.loadAd(autoLoad, listener);
        // The load starts first and is then stopped, but only for an auto load while no activity
        // is started and the SDK config disables background auto loads; a null sdkConfig leaves
        // the load running.
        if (autoLoad && OptAdManager.getInstance().sdkConfig != null
                && OptAdManager.getInstance().sdkConfig.isDisableAutoLoadInBackground()
                && !ActivityStack.Holder.INSTANCE.foreground) {
            controller.stop();
        }
    }

    @Override
    public void onLoadFailed() {
        if (listener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
        }
    }
}
