/*
 * Exposes one mixed banner/native placement to callers. loadAd starts a load through
 * PlacementRegistry, either at once or after a random delay. show, isReady and the cache counters
 * read from the shared AdShowManager cache, which is keyed by the placement id. A private
 * isLoading flag is raised when a load starts and cleared by a wrapping listener, and
 * isLoadComplete combines it with the registry controller's state. stopAutoLoad and destroy both
 * remove the controller from PlacementRegistry, so the placement reads as not loaded afterwards;
 * destroy also empties the cached list and the helper's current ad.
 */
package com.jalvator.ads.optAdApi.ad;

import android.content.Context;
import android.view.ViewGroup;

import ads.config.AdConfigManager;
import sdk.core.SdkCore;
import lifecycle.ActivityStack;
import ads.loader.LoadTask;
import ads.load.AdShowHelper;
import ads.load.AdShowManager;
import ads.load.PlacementLoadTask;
import ads.load.PlacementRegistry;
import ads.loader2.PlacementAdController;
import ads2.AdEventReporter;
import ads.config.OptAdManager;
import sdk.core.UiColors;
import app.handler.HandlerHelper;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.NativeOrBannerAdWrapper;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import java.util.HashMap;
import java.util.Random;

public class OptMixBannerNative implements IOptAdRender {

    /**
     * Holds the placement id that every method uses as the key into the shared registries and
     * caches, plus adEntry, the ad that destroy releases.
     */
    private final AdShowHelper optMixBannerNativeMgr;
    /**
     * True from the start of a loadAd until the wrapping listener sees onAdLoadEnd or a
     * concurrency refusal; a call rejected for missing SDK initialisation never sets it.
     */
    private boolean isLoading = false;

    public OptMixBannerNative(String placementId) {
        AdShowHelper mgr = new AdShowHelper();
        mgr.placementId = placementId;
        optMixBannerNativeMgr = mgr;
    }

    /**
     * 触发广告缓存更新
     */
    @Override
    public void loadAd(boolean isUpdate, OptAdLoadListener loadListener) {
        // Without initialisation the caller gets STATUS_FAILED synchronously, with a null ad info
        // and the no-init error, and nothing is scheduled.
        if (!OptAdSdk.checkInitialize()) {
            if (loadListener != null) {
                OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
            }
            return;
        }
        isLoading = true;
        // Wraps the caller's listener so that isLoading is cleared on either terminal callback; a
        // null caller listener is allowed, and then only the flag changes.
        OptAdLoadListener listener = new OptAdLoadListener() {
            @Override
            public void onAdLoadFirst(OptAdInfo adInfo) {
                if (loadListener != null) {
                    loadListener.onAdLoadFirst(adInfo);
                }
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo loadedAdInfo,
                                    OptAdError error) {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.onAdLoadEnd(status, loadedAdInfo, error);
                }
            }

            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.cannotConcurrencyLoadByPlacementIsLoading();
                }
            }
        };
        // The delay applies only to non-forced loads, when hourly control is on, the app is in the
        // foreground and HandlerHelper reports the top of the hour. nextInt(19) yields 0 to 18, so
        // a draw of 5 gives (5 + 2) * 60000 = 420000 ms.
        if (!isUpdate && OptAdManager.getInstance().sdkConfig.isLoadHourlyControl()
                && ActivityStack.Holder.INSTANCE.foreground && HandlerHelper.isTopOfHour()) {
            // 非强制加载时随机延迟2~20分钟再加载
            HandlerHelper.postDelayedTask((new Random().nextInt(19) + 2) * 60000,
                    new LoadTask(optMixBannerNativeMgr, isUpdate, listener, 1));
        } else {
            // Otherwise the load is handed to AdConfigManager.loadConfig as a PlacementLoadTask
            // carrying the registry, placement id, wrapping listener and isUpdate.
            PlacementRegistry registry = PlacementRegistry.getInstance();
            String placementId = optMixBannerNativeMgr.placementId;
            Context context = SdkCore.getInstance().getAppContext();
            AdConfigManager.getInstance().loadConfig(context, new PlacementLoadTask(registry, placementId, listener, isUpdate));
        }
    }

    @Override
    public void shouldShow(String scene) {
        // 7 is the same value getAdType returns.
        AdEventReporter.reportShouldShow(7, optMixBannerNativeMgr.placementId, scene);
    }

    /**
     * 查询广告加载结果
     *
     * @return true - 广告已加载完成且当前未在加载，false - 其他情况
     */
    @Override
    public boolean isLoadComplete() {
        // Completion is decided by the controller registered for this placement. A missing
        // controller, as after stopAutoLoad or destroy, yields false, and so does a loadAd still
        // in progress.
        PlacementAdController controller = (PlacementAdController) PlacementRegistry.getInstance()
                .placements.get(optMixBannerNativeMgr.placementId);
        return controller != null && controller.isLoadComplete() && !isLoading;
    }

    public String getPlacementId() {
        return optMixBannerNativeMgr.placementId;
    }

    /**
     * 查询当前广告缓存状态
     *
     * @return 有缓存返回广告信息对象，无缓存返回null。
     */
    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    /**
     * 查询当前广告缓存状态
     *
     * @param scene 广告使用场景（可自定义）
     * @return 有缓存返回广告信息对象，无缓存返回null。
     */
    @Override
    public OptAdInfo isReady(String scene) {
        // The scene argument is not consulted. The result is the info of the valid ad
        // AdShowManager yields for this placement, or null when there is none or its wrapper holds
        // no ad.
        AdWrapper wrapper = (NativeOrBannerAdWrapper) AdShowManager.getInstance()
                .pollValidAd(optMixBannerNativeMgr.placementId);
        if (wrapper != null) {
            ActualAd actualAd = wrapper.ad;
            if (actualAd != null) {
                return actualAd.optAdInfo;
            }
        }
        return null;
    }

    /**
     * 广告就绪时，渲染广告
     *
     * @param viewGroup    广告展示目标容器
     * @param scene        广告使用场景（可自定义）
     * @param type         广告场景类型
     * @param renderStyle  自渲染样式类型参数
     * @param showListener 广告事件监听
     */
    public IRenderView show(ViewGroup viewGroup, String scene,
                            OptAdSceneType type,
                            int renderStyle,
                            OptAdRenderShowListener showListener) {
        // Same as the overload below but with UiColors.backgroundColor as the background. Rendering
        // and currentAd tracking are left to AdShowHelper.
        return optMixBannerNativeMgr.show(viewGroup, UiColors.backgroundColor, scene, type, renderStyle, showListener);
    }

    /**
     * 广告就绪时，渲染广告
     *
     * @param viewGroup   渲染容器
     * @param scene       广告使用场景（可自定义）
     * @param type        广告场景类型
     * @param bgColor     渲染背景色
     * @param renderStyle 自渲染样式类型参数
     */
    public IRenderView show(ViewGroup viewGroup, String scene,
                            OptAdSceneType type,
                            int bgColor,
                            int renderStyle,
                            OptAdRenderShowListener showListener) {
        // Identical to the other overload, except that the caller's bgColor replaces
        // UiColors.backgroundColor.
        return optMixBannerNativeMgr.show(viewGroup, bgColor, scene, type, renderStyle, showListener);
    }

    @Override
    public int getAdType() {
        return 7;
    }

    /**
     * 获取当前缓存数量
     * @return 当前缓存数量
     */
    public int getAvailableCacheNum() {
        // Counts valid ads in the same AdShowManager store that isReady polls.
        return AdShowManager.getInstance().countValidAds(optMixBannerNativeMgr.placementId);
    }

    @Override
    public void stopAutoLoad() {
        // The controller is removed rather than only stopped, so isLoadComplete reports false
        // until a controller is registered again under this placement id.
        PlacementAdController controller = (PlacementAdController) PlacementRegistry.getInstance()
                .placements.remove(optMixBannerNativeMgr.placementId);
        if (controller != null) {
            controller.stopAutoLoad();
        }
    }

    @Override
    public void destroy() {
        HashMap controllers = PlacementRegistry.getInstance().placements;
        String placementId = optMixBannerNativeMgr.placementId;
        // The controller is unregistered before it is stopped and destroyed, so lookups in this
        // class no longer reach it.
        PlacementAdController controller = (PlacementAdController) controllers.remove(placementId);
        if (controller != null) {
            controller.stop();
            controller.destroy();
        }
        // Empties this placement's cached list, so isReady finds nothing and getAvailableCacheNum
        // drops accordingly.
        AdShowManager.getInstance().getOrCreateList(placementId).clear();
        // The helper's adEntry is destroyed and then nulled, so a second destroy call finds no
        // controller, an empty list and no ad, and does nothing further.
        AdWrapper currentAd = optMixBannerNativeMgr.adEntry;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.ad;
            if (actualAd != null) {
                actualAd.destroy();
            }
        }
        optMixBannerNativeMgr.adEntry = null;
    }
}
