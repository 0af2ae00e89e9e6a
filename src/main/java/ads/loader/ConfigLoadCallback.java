/*
 * Reacts to the outcome of an ad config load for one placement. A failed load reports a no-config
 * load failure to the listener. A successful one looks up the placement's controller in the shared
 * loaders map of the given PlacementLoader, creating and storing one when absent. It then starts
 * the controller's load and, for auto loads, stops it again if the config disables background auto
 * loading while the app is not in the foreground.
 */
package ads.loader;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import java.util.HashMap;

import ads.config.AdConfigManager;
import ads.config.OptAdManager;
import ads.loader2.PlacementAdController;
import lifecycle.ActivityStack;

public final class ConfigLoadCallback implements AdConfigManager.ConfigListener {
    public final boolean autoLoad;
    public final String placement;
    public final OptAdLoadListener listener;

    /**
     * Its loaders map is read and written here, so a controller created in this callback is reused
     * by later loads of the same placement.
     */
    public final PlacementLoader manager;

    public ConfigLoadCallback(PlacementLoader manager, String placement, OptAdLoadListener listener, boolean autoLoad) {
        this.manager = manager;
        this.placement = placement;
        this.listener = listener;
        this.autoLoad = autoLoad;
    }

    @Override
    public final void onLoadFailed() {
        if (this.listener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
            this.listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                    new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
        }
    }

    @Override
    public final void onLoadSuccess() {
        PlacementLoader adPlacementLoadManager = this.manager;
        HashMap loaders = adPlacementLoadManager.loaders;
        String str = this.placement;
        PlacementAdController controller = (PlacementAdController) loaders.get(str);
        OptAdLoadListener listener = this.listener;
        if (controller == null) {
            controller = PlacementLoader.createLoader(str);
            // createLoader gives null when the config has no rule or setting for the placement;
            // nothing is stored then, so a later successful config load can try again.
            if (controller == null) {
                if (listener != null) {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
                    OptAdError optAdError = new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg());
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, optAdError);
                }
                return;
            }
            adPlacementLoadManager.loaders.put(str, controller);
        }

        // With autoLoad false the controller is never stopped here, whatever the app state.
        boolean z = this.autoLoad;
        controller.loadAd(z, listener);

        // Stop auto loading while the app is in the background when the config disables it
        if (z && OptAdManager.getInstance().sdkConfig != null
                && OptAdManager.getInstance().sdkConfig.isDisableAutoLoadInBackground()
                && !ActivityStack.Holder.INSTANCE.foreground) {
            controller.stop();
        }
    }
}
