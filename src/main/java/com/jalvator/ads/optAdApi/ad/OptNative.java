/*
 * Fronts one native ad placement. loadAd schedules a load through NativeLoaderRegistry, while
 * show, showPlatform, isReady and getNativeRatioBeforeShow take ads from the NativeCacheManager
 * cache, keyed by the placement id. The show methods record the taken wrapper as currentAd in the
 * NativePlacementManager, tag and render it, and then remove it from the cache, so that destroy
 * can release it later. An isLoading flag, raised at load start and cleared by a wrapping
 * listener, is combined with the registry controller's state in isLoadComplete. setContentUrl,
 * like a load, is passed to AdConfigManager.loadConfig as a task.
 */
package com.jalvator.ads.optAdApi.ad;

import android.content.Context;
import android.view.ViewGroup;

import ads.cache.AdCache;
import ads.config.AdConfigManager;
import sdk.core.SdkCore;
import lifecycle.ActivityStack;
import ads.loader2.PlacementAdController;
import ads2.AdEventReporter;
import ads.config.OptAdManager;
import app.handler.HandlerHelper;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.NativeAdWrapper;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optActualAd.impl.NativeAdAdapter;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import nativead.NativeCacheManager;
import nativead.NativeContentUrlTask;
import nativead.NativeDelayedLoadTask;
import nativead.NativeLoadTask;
import nativead.NativeLoaderRegistry;
import nativead.NativePlacementManager;

import java.util.HashMap;
import java.util.Random;

public class OptNative implements IOptAdRender {

    /**
     * Keeps the placement id plus currentAd, the wrapper last taken by show, showPlatform or
     * getNativeRatioBeforeShow; destroy releases that ad.
     */
    private final NativePlacementManager optNativeMgr;
    /**
     * Raised when loadAd passes the initialisation check, and lowered by the wrapping listener on
     * onAdLoadEnd or on a concurrency refusal.
     */
    private boolean isLoading = false;

    public OptNative(String placementId) {
        NativePlacementManager mgr = new NativePlacementManager();
        mgr.placementId = placementId;
        optNativeMgr = mgr;
    }

    /**
     * 加载广告，通过监听返回广告加载结果
     *
     * @param isUpdate       为true时不做按小时的延迟加载控制
     * @param adLoadListener 广告事件监听
     */
    @Override
    public void loadAd(boolean isUpdate, OptAdLoadListener adLoadListener) {
        // An uninitialised SDK reports STATUS_FAILED with the no-init error straight to the
        // caller, and neither isLoading nor any task is touched.
        if (!OptAdSdk.checkInitialize()) {
            if (adLoadListener != null) {
                OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                adLoadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
            }
            return;
        }
        isLoading = true;
        // Forwards every callback to the caller, tolerating a null caller listener, and clears
        // isLoading on both terminal callbacks so that isLoadComplete can turn true.
        OptAdLoadListener listener = new OptAdLoadListener() {
            @Override
            public void onAdLoadFirst(OptAdInfo adInfo) {
                if (adLoadListener != null) {
                    adLoadListener.onAdLoadFirst(adInfo);
                }
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo loadedAdInfo,
                                    OptAdError error) {
                isLoading = false;
                if (adLoadListener != null) {
                    adLoadListener.onAdLoadEnd(status, loadedAdInfo, error);
                }
            }

            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                isLoading = false;
                if (adLoadListener != null) {
                    adLoadListener.cannotConcurrencyLoadByPlacementIsLoading();
                }
            }
        };
        // For the delayed case, nextInt(19) gives 0 to 18; at the top end, (18 + 2) * 60000 =
        // 1200000 ms. isUpdate true always skips the delay and loads at once.
        if (!isUpdate && OptAdManager.getInstance().sdkConfig.isLoadHourlyControl()
                && ActivityStack.Holder.INSTANCE.foreground && HandlerHelper.isTopOfHour()) {
            // 非强制加载时随机延迟2~20分钟再加载
            HandlerHelper.postDelayedTask((new Random().nextInt(19) + 2) * 60000,
                    new NativeDelayedLoadTask(optNativeMgr, isUpdate, listener));
        } else {
            // The immediate path queues a NativeLoadTask with the registry, placement id, wrapping
            // listener and isUpdate behind config loading.
            NativeLoaderRegistry registry = NativeLoaderRegistry.getInstance();
            String placementId = optNativeMgr.placementId;
            Context context = SdkCore.getInstance().getAppContext();
            AdConfigManager.getInstance().loadConfig(context, new NativeLoadTask(registry, placementId, listener, isUpdate));
        }
    }

    @Override
    public void shouldShow(String scene) {
        // 3 matches getAdType.
        AdEventReporter.reportShouldShow(3, optNativeMgr.placementId, scene);
    }

    /**
     * 设置provider的contentUrl
     *
     * @param contentUrl 内容地址
     */
    public void setContentUrl(String contentUrl) {
        // The URL is not stored here; it travels in a NativeContentUrlTask with the registry and
        // placement id through AdConfigManager.loadConfig.
        NativeLoaderRegistry registry = NativeLoaderRegistry.getInstance();
        Context context = SdkCore.getInstance().getAppContext();
        AdConfigManager.getInstance().loadConfig(context, new NativeContentUrlTask(registry, optNativeMgr.placementId, contentUrl));
    }

    /**
     * 指定平台的广告就绪时，渲染广告
     *
     * @param viewGroup 渲染容器
     * @param scene     广告使用场景（可自定义）
     * @param type      广告场景类型
     * @param bgColor   渲染背景色
     * @param platform  广告平台
     * @return 无可用广告时返回null
     */
    public IRenderView showPlatform(ViewGroup viewGroup,
                                    String scene,
                                    OptAdSceneType type,
                                    int bgColor,
                                    int platform,
                                    OptAdRenderShowListener showListener) {
        AdCache cacheManager = NativeCacheManager.getInstance();
        String placementId = optNativeMgr.placementId;
        // Same flow as show, except that only an ad of the given platform is taken from the cache.
        NativeAdWrapper wrapper = (NativeAdWrapper) cacheManager.pollAdForPlatform(platform, placementId);
        // Recorded before rendering so that destroy can later release the ad handed out here; a
        // failed poll stores null.
        optNativeMgr.currentAd = wrapper;
        ActualAdNative nativeAd;
        if (wrapper != null) {
            nativeAd = (ActualAdNative) wrapper.ad;
            // Before rendering, the ad is tagged with the placement id, scene and scene type, and
            // its info is marked as showed.
            nativeAd.extraData = placementId;
            nativeAd.setPositionId(scene);
            nativeAd.adSceneType = type;
            nativeAd.optAdInfo.setShowed(true);
            nativeAd.show(viewGroup, bgColor, showListener);
            // Once rendered, the wrapper is removed from the cache so this placement's cache does
            // not offer it again.
            NativeCacheManager.getInstance().removeAd(optNativeMgr.currentAd);
        } else {
            nativeAd = null;
            if (showListener != null) {
                OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                // With no ad and a listener, the listener gets ERROR_SHOW_ERROR_NO_AD at once and
                // is then registered with the cache under this placement; without a listener, the
                // call only returns null.
                showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
                NativeCacheManager.getInstance().addRenderListener(placementId, showListener);
            }
        }
        return nativeAd;
    }

    /**
     * 自渲染广告就绪时，渲染广告
     *
     * @param viewGroup 渲染容器
     * @param scene     广告使用场景（可自定义）
     * @param type      广告场景类型
     * @param bgColor   渲染背景色
     * @return 无可用广告时返回null
     */
    public IRenderView show(ViewGroup viewGroup,
                            String scene,
                            OptAdSceneType type,
                            int bgColor,
                            OptAdRenderShowListener showListener) {
        AdCache cacheManager = NativeCacheManager.getInstance();
        String placementId = optNativeMgr.placementId;
        // Takes whichever valid ad the cache offers for this placement, regardless of platform.
        NativeAdWrapper wrapper = (NativeAdWrapper) cacheManager.pollValidAd(placementId);
        optNativeMgr.currentAd = wrapper;
        ActualAdNative nativeAd;
        if (wrapper != null) {
            nativeAd = (ActualAdNative) wrapper.ad;
            nativeAd.extraData = placementId;
            nativeAd.setPositionId(scene);
            nativeAd.adSceneType = type;
            nativeAd.optAdInfo.setShowed(true);
            nativeAd.show(viewGroup, bgColor, showListener);
            NativeCacheManager.getInstance().removeAd(optNativeMgr.currentAd);
        } else {
            nativeAd = null;
            if (showListener != null) {
                OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
                NativeCacheManager.getInstance().addRenderListener(placementId, showListener);
            }
        }
        return nativeAd;
    }

    /**
     * 查询广告加载结果
     *
     * @return true - 广告已加载完成且当前未在加载，false - 其他情况
     */
    @Override
    public boolean isLoadComplete() {
        // True only when NativeLoaderRegistry holds a controller for this placement, that
        // controller reports completion, and no loadAd here is still pending.
        PlacementAdController controller = (PlacementAdController) NativeLoaderRegistry.getInstance()
                .controllers.get(optNativeMgr.placementId);
        return controller != null && controller.isLoadComplete() && !isLoading;
    }

    public String getPlacementId() {
        return optNativeMgr.placementId;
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
     * 查询指定平台的广告缓存状态
     *
     * @return 有缓存返回广告信息对象，无缓存返回null。
     */
    public OptAdInfo isReadyPlatform(int platform) {
        // Platform-filtered form of isReady. It returns the ad's info without recording currentAd,
        // and yields null when no ad of that platform is cached.
        AdWrapper wrapper = (NativeAdWrapper) NativeCacheManager.getInstance()
                .pollAdForPlatform(platform, optNativeMgr.placementId);
        if (wrapper != null) {
            ActualAd actualAd = wrapper.ad;
            if (actualAd != null) {
                return ((ActualAdNative) actualAd).optAdInfo;
            }
        }
        return null;
    }


    @Override
    public OptAdInfo isReady(String scene) {
        // The scene argument is not consulted; only the placement id selects the polled ad.
        AdWrapper wrapper = (NativeAdWrapper) NativeCacheManager.getInstance().pollValidAd(optNativeMgr.placementId);
        if (wrapper != null) {
            ActualAd actualAd = wrapper.ad;
            if (actualAd != null) {
                return ((ActualAdNative) actualAd).optAdInfo;
            }
        }
        return null;
    }

    @Override
    public void stopAutoLoad() {
        // Removal from the registry means isLoadComplete returns false until a controller is
        // registered again for this placement.
        PlacementAdController controller = (PlacementAdController) NativeLoaderRegistry.getInstance()
                .controllers.remove(optNativeMgr.placementId);
        if (controller != null) {
            controller.stopAutoLoad();
        }
    }

    public double getNativeRatioBeforeShow() {
        // Unlike show, this records the polled wrapper as currentAd but leaves it in the cache and
        // does not render it.
        NativeAdWrapper wrapper = (NativeAdWrapper) NativeCacheManager.getInstance().pollValidAd(optNativeMgr.placementId);
        optNativeMgr.currentAd = wrapper;
        // The result stays 0.0 when there is no ad or the ad has no native adapter; otherwise it
        // is the adapter's media ratio.
        double ratio = 0.0;
        if (wrapper != null) {
            NativeAdAdapter adapter = ((ActualAdNative) wrapper.ad).nativeAd;
            if (adapter != null) {
                ratio = adapter.getMediaRatio();
            }
        }
        return ratio;
    }

    @Override
    public int getAdType() {
        return 3;
    }

    /**
     * 获取当前缓存数量
     * @return 当前缓存数量
     */
    public int getAvailableCacheNum() {
        // Counts the same cache that show and isReady poll.
        return NativeCacheManager.getInstance().countValidAds(optNativeMgr.placementId);
    }

    @Override
    public void destroy() {
        HashMap controllers = NativeLoaderRegistry.getInstance().controllers;
        String placementId = optNativeMgr.placementId;
        // The controller is unregistered first, then stopped and destroyed, so this class cannot
        // look it up again.
        PlacementAdController controller = (PlacementAdController) controllers.remove(placementId);
        if (controller != null) {
            controller.stop();
            controller.destroy();
        }
        // Clears the cached list for this placement, so isReady and show find no ad until new ones
        // are cached.
        NativeCacheManager.getInstance().getOrCreateList(placementId).clear();
        // Releases the ad last handed out and nulls currentAd, so a repeated destroy call does
        // nothing further.
        AdWrapper currentAd = optNativeMgr.currentAd;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.ad;
            if (actualAd != null) {
                ((ActualAdNative) actualAd).destroy();
            }
        }
        optNativeMgr.currentAd = null;
    }
}
