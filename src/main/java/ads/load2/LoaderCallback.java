package ads.load2;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import java.util.HashMap;

import ads.loader2.PlacementAdController;

import ads.config.AdConfigManager;

import ads.config.OptAdManager;

import lifecycle.ActivityStack;

public final class LoaderCallback implements AdConfigManager.ConfigListener {
    public final boolean autoLoad;
    public final OptAdLoadListener listener;
    public final String placement;
    public final AdLoaderRegistry registry;

    public LoaderCallback(AdLoaderRegistry adLoaderRegistry, String str, OptAdLoadListener optAdLoadListener, boolean z2) {
        this.registry = adLoaderRegistry;
        this.placement = str;
        this.listener = optAdLoadListener;
        this.autoLoad = z2;
    }

    @Override // ads.config.AdConfigManager.ConfigListener
    public final void onLoadFailed() {
        OptAdLoadListener optAdLoadListener = this.listener;
        // With a null listener the failure is dropped silently.
        if (optAdLoadListener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
            optAdLoadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
        }
    }

    @Override // ads.config.AdConfigManager.ConfigListener
    public final void onLoadSuccess() {
        AdLoaderRegistry adLoaderRegistry = this.registry;
        HashMap hashMap = adLoaderRegistry.loaders;
        String str = this.placement;
        PlacementAdController placementAdController = (PlacementAdController) hashMap.get(str);
        OptAdLoadListener optAdLoadListener = this.listener;
        // Reusing the stored controller means repeated requests for one placement share a single
        // controller.
        if (placementAdController == null) {
            placementAdController = AdLoaderRegistry.createLoader(str);
            // The new controller is stored before loading, so later callbacks and reloadStrategies
            // find it.
            if (placementAdController != null) {
                hashMap.put(str, placementAdController);
            } else if (optAdLoadListener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
                optAdLoadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                return;
            } else {
                return;
            }
        }
        boolean z2 = this.autoLoad;
        // loadAd runs before the background check, so a backgrounded app may start the load and
        // then stop it at once.
        placementAdController.loadAd(z2, optAdLoadListener);
        if (z2) {
            // Auto loading stays stopped while the app is in the background, if the config asks for it
            if (OptAdManager.getInstance().sdkConfig != null && OptAdManager.getInstance().sdkConfig.isDisableAutoLoadInBackground()) {
                if (ActivityStack.Holder.INSTANCE.foreground) {
                    return;
                }
                placementAdController.stop();
            }
        }
    }
}
