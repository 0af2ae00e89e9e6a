/*
 * Fronts one rewarded ad placement. loadAd schedules loads through RewardLoaderRegistry. show and
 * showPlatform take an ad from the RewardCacheManager cache, refuse platforms 4 and 6 while the
 * app is in the background, and otherwise render the ad and drop it from the cache. The taken
 * wrapper is kept as currentAd in the RewardPlacementManager; destroy releases it after
 * unregistering the controller and emptying the cached list. An isLoading flag, raised at load
 * start and cleared by a wrapping listener, is combined with the registry controller's state in
 * isLoadComplete.
 */
package com.jalvator.ads.optAdApi.ad;

import android.app.Activity;
import android.content.Context;

import ads.cache.AdCache;
import ads.config.AdConfigManager;
import sdk.core.SdkCore;
import lifecycle.ActivityStack;
import ads.loader2.PlacementAdController;
import ads2.AdEventReporter;
import ads.config.OptAdManager;
import app.handler.HandlerHelper;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.RewardedAdWrapper;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdRewarded;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import rewardad.RewardCacheManager;
import rewardad.RewardDelayedLoadTask;
import rewardad.RewardLoadTask;
import rewardad.RewardLoaderRegistry;
import rewardad.RewardPlacementManager;

import java.util.HashMap;
import java.util.Random;

public class OptReward implements IOptAd {

    /**
     * Carries the placement id used as the key everywhere, plus currentAd, the rewarded wrapper
     * last polled by show or showPlatform.
     */
    private RewardPlacementManager optRewardMgr;
    /**
     * Set once loadAd passes the initialisation check, and reset by the wrapping listener's end or
     * concurrency-refusal callback.
     */
    private boolean isLoading = false;

    public OptReward(String placementId) {
        RewardPlacementManager mgr = new RewardPlacementManager();
        mgr.placementId = placementId;
        optRewardMgr = mgr;
    }

    /**
     * 触发广告缓存更新
     */
    @Override
    public void loadAd(boolean isUpdate, OptAdLoadListener loadListener) {
        // An uninitialised SDK fails the load synchronously with STATUS_FAILED and the no-init
        // error, leaving isLoading unchanged.
        if (!OptAdSdk.checkInitialize()) {
            if (loadListener != null) {
                OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
            }
            return;
        }
        isLoading = true;
        // The wrapper keeps isLoading in step with the load outcome; a null caller listener is
        // allowed, and then only the flag changes.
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
        // Example for the random delay: a draw of 0 gives (0 + 2) * 60000 = 120000 ms. The delay
        // is used only for a non-forced load, with hourly control on, the app in the foreground
        // and the top of the hour reached.
        if (!isUpdate && OptAdManager.getInstance().sdkConfig.isLoadHourlyControl()
                && ActivityStack.Holder.INSTANCE.foreground && HandlerHelper.isTopOfHour()) {
            // 非强制加载时随机延迟2~20分钟再加载
            HandlerHelper.postDelayedTask((new Random().nextInt(19) + 2) * 60000,
                    new RewardDelayedLoadTask(optRewardMgr, isUpdate, listener));
        } else {
            // Otherwise a RewardLoadTask with the registry, placement id, wrapping listener and
            // isUpdate runs through AdConfigManager.loadConfig.
            RewardLoaderRegistry registry = RewardLoaderRegistry.getInstance();
            String placementId = optRewardMgr.placementId;
            Context context = SdkCore.getInstance().getAppContext();
            AdConfigManager.getInstance().loadConfig(context, new RewardLoadTask(registry, placementId, listener, isUpdate));
        }
    }

    @Override
    public void shouldShow(String scene) {
        // 4 matches getAdType.
        AdEventReporter.reportShouldShow(4, optRewardMgr.placementId, scene);
    }

    /**
     * 查询广告加载结果
     *
     * @return true - 广告已加载完成且当前未在加载，false - 其他情况
     */
    @Override
    public boolean isLoadComplete() {
        // False while this object's load is pending, and false when the registry holds no
        // controller for the placement, for example after stopAutoLoad or destroy.
        PlacementAdController controller = (PlacementAdController) RewardLoaderRegistry.getInstance()
                .controllers.get(optRewardMgr.placementId);
        return controller != null && controller.isLoadComplete() && !isLoading;
    }

    public String getPlacementId() {
        return optRewardMgr.placementId;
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

    public OptAdInfo isReadyPlatform(int platform) {
        // Like isReady, but restricted to ads of the given platform; currentAd is not touched.
        AdWrapper wrapper = (RewardedAdWrapper) RewardCacheManager.getInstance()
                .pollAdForPlatform(platform, optRewardMgr.placementId);
        if (wrapper != null) {
            ActualAd actualAd = wrapper.ad;
            if (actualAd != null) {
                return ((ActualAdRewarded) actualAd).optAdInfo;
            }
        }
        return null;
    }
    /**
     * 查询当前广告缓存状态
     *
     * @param scene 广告使用场景（可自定义）
     * @return 有缓存返回广告信息对象，无缓存返回null。
     */
    @Override
    public OptAdInfo isReady(String scene) {
        // The scene argument is not consulted; the info comes from the valid ad the reward cache
        // yields for this placement, or null.
        AdWrapper wrapper = (RewardedAdWrapper) RewardCacheManager.getInstance().pollValidAd(optRewardMgr.placementId);
        if (wrapper != null) {
            ActualAd actualAd = wrapper.ad;
            if (actualAd != null) {
                return ((ActualAdRewarded) actualAd).optAdInfo;
            }
        }
        return null;
    }

    /**
     * 广告就绪时，展示广告
     *
     * @param activity     页面渲染目标容器
     * @param scene        广告使用场景（可自定义）
     * @param type         广告场景类型
     * @param showListener 广告事件监听
     * @return 无可用广告或不允许展示时返回null
     */
    public IRenderView show(Activity activity,
                            String scene,
                            OptAdSceneType type,
                            OptAdShowListener showListener) {
        AdCache cacheManager = RewardCacheManager.getInstance();
        String placementId = optRewardMgr.placementId;
        // The polled wrapper is stored as currentAd before any check, so it stays recorded even
        // when the background rule refuses it.
        RewardedAdWrapper wrapper = (RewardedAdWrapper) cacheManager.pollValidAd(placementId);
        optRewardMgr.currentAd = wrapper;
        IRenderView view = null;
        if (wrapper != null) {
            // The background check needs adInfo; a wrapper without adInfo skips the check and goes
            // straight to showing.
            OptAdInfoInner adInfoInner = wrapper.adInfo;
            if (adInfoInner != null) {
                int platformId = adInfoInner.getPlatformId();
                // 平台4和6不允许在后台展示
                if ((platformId == 4 || platformId == 6) && !ActivityStack.Holder.INSTANCE.foreground) {
                    // On refusal the wrapper is not removed from the cache, the listener, if any,
                    // gets the background error, and the method returns null.
                    if (showListener != null) {
                        OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                        showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
                    }
                    return view;
                }
            }
            // The ad is tagged with the placement id, shown through the wrapper, and only then
            // removed from the cache.
            RewardedAdWrapper currentAd = optRewardMgr.currentAd;
            ((ActualAdRewarded) currentAd.ad).extraData = placementId;
            view = currentAd.showRewarded(activity, scene, type, showListener);
            RewardCacheManager.getInstance().removeAd(optRewardMgr.currentAd);
        } else if (showListener != null) {
            // No cached ad: the listener, if present, receives ERROR_SHOW_ERROR_NO_AD and null is
            // returned.
            OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
        return view;
    }

    public IRenderView showPlatform(Activity activity,
                                String scene,
                                OptAdSceneType type,
                                int platform,
                                OptAdShowListener showListener) {
        AdCache cacheManager = RewardCacheManager.getInstance();
        String placementId = optRewardMgr.placementId;
        // Only a cached ad of the requested platform is taken, and it is recorded as currentAd
        // whether or not it is shown.
        RewardedAdWrapper wrapper = (RewardedAdWrapper) cacheManager.pollAdForPlatform(platform, placementId);
        optRewardMgr.currentAd = wrapper;
        IRenderView view = null;
        // The refusal here depends on the caller's platform argument rather than on the ad info's
        // platform id, and it still requires adInfo to be non-null.
        if (wrapper != null) {
            // 平台4和6不允许在后台展示
            if (wrapper.adInfo != null && (platform == 4 || platform == 6)
                    && !ActivityStack.Holder.INSTANCE.foreground) {
                if (showListener != null) {
                    OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                    showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
                }
            } else {
                ((ActualAdRewarded) wrapper.ad).extraData = placementId;
                // After showing, the wrapper leaves the cache; the returned view comes from
                // showRewarded.
                view = wrapper.showRewarded(activity, scene, type, showListener);
                RewardCacheManager.getInstance().removeAd(optRewardMgr.currentAd);
            }
        } else if (showListener != null) {
            // Without a matching ad, a present listener gets ERROR_SHOW_ERROR_NO_AD and the result
            // is null.
            OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
        return view;
    }

    @Override
    public int getAdType() {
        return 4;
    }

    /**
     * 获取当前缓存数量
     * @return 当前缓存数量
     */
    public int getAvailableCacheNum() {
        return RewardCacheManager.getInstance().countValidAds(optRewardMgr.placementId);
    }

    @Override
    public void stopAutoLoad() {
        // Taking the controller out of the registry makes isLoadComplete false until one is
        // registered again.
        PlacementAdController controller = (PlacementAdController) RewardLoaderRegistry.getInstance()
                .controllers.remove(optRewardMgr.placementId);
        if (controller != null) {
            controller.stopAutoLoad();
        }
    }

    @Override
    public void destroy() {
        HashMap controllers = RewardLoaderRegistry.getInstance().controllers;
        String placementId = optRewardMgr.placementId;
        // Unregistering before stop and destroy keeps later lookups in this class from reaching
        // the stopped controller.
        PlacementAdController controller = (PlacementAdController) controllers.remove(placementId);
        if (controller != null) {
            controller.stop();
            controller.destroy();
        }
        // Empties this placement's cached list, so isReady, show and getAvailableCacheNum see no
        // ads.
        RewardCacheManager.getInstance().getOrCreateList(placementId).clear();
        // The ad last polled by show is destroyed and currentAd nulled, so calling destroy again
        // has no further effect.
        AdWrapper currentAd = optRewardMgr.currentAd;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.ad;
            if (actualAd != null) {
                ((ActualAdRewarded) actualAd).destroy();
            }
        }
        optRewardMgr.currentAd = null;
    }
}
