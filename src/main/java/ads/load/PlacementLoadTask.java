/*
 * Callback that finishes an ad load request once the placement configuration has been fetched. On
 * success it reuses the controller cached in the registry for the placement, or builds and caches
 * a new one, then starts its load. It may stop that controller at once when auto-load is disabled
 * in the background and the app is not in the foreground. A failed config fetch and a missing
 * placement rule both report ERROR_LOAD_NO_CONFIG, so the listener sees the two cases the same
 * way.
 */
package ads.load;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import java.util.HashMap;

import ads.config.AdConfigManager;

import ads.config.OptAdManager;

import ads.loader2.PlacementAdController;

import lifecycle.ActivityStack;

/**
 * 任务：指定广告位的广告加载请求
 */
public final class PlacementLoadTask implements AdConfigManager.ConfigListener {

    public final PlacementRegistry registry;
    public final String placementId;
    public final OptAdLoadListener listener;
    /**
     * Passed to loadAd; it also decides whether the background-stop check runs.
     */
    public final boolean autoLoad;

    public PlacementLoadTask(PlacementRegistry registry, String placementId, OptAdLoadListener listener, boolean autoLoad) {
        this.registry = registry;
        this.placementId = placementId;
        this.listener = listener;
        this.autoLoad = autoLoad;
    }

    @Override
    public final void onLoadSuccess() {
        PlacementRegistry registry = this.registry;
        HashMap<String, PlacementAdController> placements = registry.placements;
        String placementId = this.placementId;
        PlacementAdController placement = placements.get(placementId);
        OptAdLoadListener listener = this.listener;
        if (placement == null) { // 未缓存过广告位策略
            // 1. 策略为空，加载广告失败
            // 2. 否则，创建出来，和加载广告
            placement = PlacementRegistry.createStrategy(placementId);
            if (placement == null) {
                if (listener != null) {
                    String error = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg();
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                            new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, error));
                }
                return;
            }
            // The controller is cached only after creation succeeds, so a placement with no rule
            // is tried again from scratch by the next request.
            registry.placements.put(placementId, placement);
        }
        boolean autoLoad = this.autoLoad;
        // Loading starts before the background check, so stop runs on a controller that has
        // already begun loading.
        placement.loadAd(autoLoad, listener); // 广告位配置获取成功
        if (autoLoad) {
            // 如果 开启自动加载、且配置了进入后台停止自动加载
            if (OptAdManager.getInstance().sdkConfig != null
                    && OptAdManager.getInstance().sdkConfig.isDisableAutoLoadInBackground()) {
                // 当前是后台，停止广告位自动加载
                if (!ActivityStack.Holder.INSTANCE.foreground) {
                    placement.stop();
                }
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        OptAdLoadListener listener = this.listener;
        if (listener != null) {
            String error = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg();
            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                    new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, error));
        }
    }

}
