/*
 * Exposes one rewarded-interstitial placement (ad type 6) to callers, keyed by the placement id
 * held in an AdLoadRequest. Loading, readiness checks, showing and teardown all go through shared
 * singletons indexed by that id: AdLoaderRegistry holds the loading controller, and
 * AdLoaderManager holds the cached ads. loadAd wraps the caller's listener so the per-instance
 * isLoading flag is cleared when a load ends or is refused. It then either posts a delayed
 * LoaderTask or asks AdConfigManager to load config with a LoaderCallback. show and showPlatform
 * record the ad they pick as currentAd, show it and drop it from the cache; destroy later releases
 * that ad.
 */
package com.jalvator.ads.optAdApi.ad;

import android.app.Activity;
import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import ads.load2.AdLoadRequest;
import ads.load2.AdLoaderManager;
import ads.load2.LoaderTask;
import ads.load2.LoaderCallback;
import ads.load2.AdLoaderRegistry;

import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.AdConfig;

import ads.loader2.PlacementAdController;

import ads.config.AdConfigManager;
import ads.config.OptAdManager;

import ads.cache.AdCache;

import ads2.AdEventReporter;

import app.handler.HandlerHelper;

import sdk.core.SdkCore;

import lifecycle.ActivityStack;

import java.util.HashMap;
import java.util.Random;

/**
 * 激励插屏 对外API
 **/
public class OptRewardInterstitial implements IOptAd {

    /**
     * Holds the placement id and currentAd, the ad last picked by show or showPlatform; destroy
     * reads currentAd to release it.
     */
    private final AdLoadRequest optRewardInterstitialMgr;
    //是否正在加载
    private boolean isLoading = false;

    public OptRewardInterstitial(String placementId) {
        optRewardInterstitialMgr = new AdLoadRequest();
        optRewardInterstitialMgr.placement = placementId;
    }

    public String getPlacementId() {
        return optRewardInterstitialMgr.placement;
    }

    @Override
    public int getAdType() {
        // Same constant that shouldShow passes to the event reporter.
        return 6;
    }

    //获取可用广告数量
    public int getAvailableCacheNum() {
        // Counts the shared cache for this placement, so other instances built with the same id
        // see the same number.
        return AdLoaderManager.getInstance().countValidAds(optRewardInterstitialMgr.placement);
    }

    @Override
    public void loadAd(boolean isAuto, final OptAdLoadListener loadListener) {
        // Checked before isLoading is set, so an uninitialised SDK leaves the flag false; the
        // caller gets STATUS_FAILED with null info.
        if (!OptAdSdk.checkInitialize()) {
            if (loadListener != null) {
                OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
            }
            return;
        }

        // Only the wrapper's end and refusal callbacks clear this flag; until one of them runs,
        // isLoadComplete reports false.
        isLoading = true;
        OptAdLoadListener loadListenerWrap = new OptAdLoadListener() {
            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.cannotConcurrencyLoadByPlacementIsLoading();
                }
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo oma, OptAdError ome) {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.onAdLoadEnd(status, oma, ome);
                }
            }

            @Override
            public void onAdLoadFirst(OptAdInfo oma) {
                if (loadListener != null) {
                    loadListener.onAdLoadFirst(oma);
                }
            }
        };

        // 非自动加载且开启小时控制时, 随机延迟 2~20 分钟后再加载
        if (!isAuto && OptAdManager.getInstance().sdkConfig.isLoadHourlyControl()
                && ActivityStack.Holder.INSTANCE.foreground && HandlerHelper.isTopOfHour()) {
            // The delay applies only when all four conditions hold: a manual load, hourly control
            // on, app in foreground, and top of the hour. nextInt(19) gives 0..18, so the delay is
            // 2..20 minutes; for example 5 gives 7 * 60000 = 420000 ms.
            HandlerHelper.postDelayedTask((new Random().nextInt(19) + 2) * 60000,
                    new LoaderTask(optRewardInterstitialMgr, isAuto, loadListenerWrap));
        } else {
            // All other loads start at once by loading config first, with the registry, placement,
            // wrapped listener and isAuto handed to LoaderCallback.
            AdLoaderRegistry registry = AdLoaderRegistry.getInstance();
            String place = optRewardInterstitialMgr.placement;
            Context context = SdkCore.getInstance().getAppContext();
            // The load task runs through AdConfigManager.loadConfig with the registry and this
            // placement.
            AdConfigManager.getInstance().loadConfig(context, new LoaderCallback(registry, place, loadListenerWrap, isAuto));
        }

    }


    //广告是否加载成功
    @Override
    public boolean isLoadComplete() {
        PlacementAdController controller = (PlacementAdController) AdLoaderRegistry.getInstance().loaders.get(optRewardInterstitialMgr.placement);
        // Needs a registered controller that reports complete and no load still pending here. A
        // new loadAd makes this false even after an earlier load finished.
        return controller != null && controller.isLoadComplete() && !isLoading;
    }

    /**
     * check 插屏广告是否准备完成(实时/缓存)
     * 仅检查,不会展示广告
     * 成功则返回广告对象 否则为null
     *
     * @return OptAdInfo
     */
    @Override
    public OptAdInfo isReady() {
        // Delegates with "default"; isReady(String) never reads extraData.
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String extraData) {
        // Returns the info of a valid cached ad without touching currentAd or calling removeAd;
        // null when none is found or the wrapper has no ad.
        AdWrapper wrapper = (AdConfig) AdLoaderManager.getInstance().pollValidAd(optRewardInterstitialMgr.placement);
        if (wrapper != null) {
            ActualAd actualAd = wrapper.ad;
            if (actualAd != null) {
                return ((ActualAdRewardedInterstitial) actualAd).optAdInfo;
            }
        }
        return null;
    }

    @Override
    public void shouldShow(String extraData) {
        // Only reports the intent to show under type 6; nothing is loaded or shown.
        AdEventReporter.reportShouldShow(6, optRewardInterstitialMgr.placement, extraData);
    }

    /**
     * 展示激励广告
     *
     * @param extraData    额外数据 回传数据
     * @param showListener 展示状态监听
     */
    public void show(Activity activity, String extraData, OptAdSceneType showStyle, OptAdShowListener showListener) {
        AdCache cache = AdLoaderManager.getInstance();
        String place = optRewardInterstitialMgr.placement;
        // currentAd is overwritten even with null, so a failed lookup drops the reference destroy
        // would otherwise release.
        AdConfig wrapper = (AdConfig) cache.pollValidAd(place);
        optRewardInterstitialMgr.currentAd = wrapper;
        if (wrapper != null) {
            OptAdInfoInner adInfoInner = wrapper.adInfo;
            if (adInfoInner != null) {
                // The background check runs only when the ad carries info; without it the ad is
                // shown regardless of foreground state.
                int platformId = adInfoInner.getPlatformId();
                // 平台 4 和 6 不允许在后台展示
                if ((platformId == 4 || platformId == 6) && !ActivityStack.Holder.INSTANCE.foreground) {
                    if (showListener != null) {
                        OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                        showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
                    }
                    // Leaves before show and removeAd, so the ad stays cached and is still held as
                    // currentAd.
                    return;
                }
            }
            // The ad's extraData gets the placement id, while the caller's extraData goes through
            // show.
            AdConfig currentAd = optRewardInterstitialMgr.currentAd;
            ((ActualAdRewardedInterstitial) currentAd.ad).extraData = place;
            currentAd.show(activity, extraData, showStyle, showListener);
            // Removed only after show returns, so later isReady calls no longer return this ad.
            AdLoaderManager.getInstance().removeAd(optRewardInterstitialMgr.currentAd);
        } else if (showListener != null) {
            OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
    }

    /**
     * 通过广告平台id展示激励广告
     *
     * @param extraData    额外数据 回传数据
     * @param showListener 展示状态监听
     */
    public void showPlatform(Activity activity, String extraData, OptAdSceneType showStyle, int platformId, OptAdShowListener showListener) {
        AdCache cache = AdLoaderManager.getInstance();
        String place = optRewardInterstitialMgr.placement;
        // Picks a cached ad of the given platform rather than any valid one.
        AdConfig wrapper = (AdConfig) cache.pollAdForPlatform(platformId, place);
        optRewardInterstitialMgr.currentAd = wrapper;
        if (wrapper != null) {
            // 平台 4 和 6 不允许在后台展示
            if (wrapper.adInfo != null && (platformId == 4 || platformId == 6) && !ActivityStack.Holder.INSTANCE.foreground) {
                if (showListener != null) {
                    OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                    showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
                }
            } else {
                ((ActualAdRewardedInterstitial) wrapper.ad).extraData = place;
                wrapper.show(activity, extraData, showStyle, showListener);
                AdLoaderManager.getInstance().removeAd(optRewardInterstitialMgr.currentAd);
            }
        } else if (showListener != null) {
            OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
    }

    /**
     * 关闭广告预加载
     */
    @Override
    public void stopAutoLoad() {
        // Taking the controller out of the registry makes isLoadComplete return false while none
        // is registered.
        PlacementAdController controller = (PlacementAdController) AdLoaderRegistry.getInstance().loaders.remove(optRewardInterstitialMgr.placement);
        if (controller != null) {
            controller.stopAutoLoad();
        }
    }

    /**
     * 销毁广告资源
     */
    @Override
    public void destroy() {
        // Teardown order: unregister the controller, then stop and destroy it, empty the cached
        // list for the placement, and release the last shown ad.
        HashMap loaders = AdLoaderRegistry.getInstance().loaders;
        String place = optRewardInterstitialMgr.placement;
        PlacementAdController controller = (PlacementAdController) loaders.remove(place);
        if (controller != null) {
            controller.stop();
            controller.destroy();
        }
        AdLoaderManager.getInstance().getOrCreateList(place).clear();
        AdWrapper currentAd = optRewardInterstitialMgr.currentAd;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.ad;
            if (actualAd != null) {
                ((ActualAdRewardedInterstitial) actualAd).destroy();
            }
        }
        // Clearing the reference keeps a second destroy from destroying the same ad again.
        optRewardInterstitialMgr.currentAd = null;
    }

    /**
     * 通过广告平台id获取可用的广告
     *
     * @return OptAdInfo
     */
    public OptAdInfo isReadyPlatform(int platformId) {
        // Works like isReady but limited to the given platform; nothing is removed or recorded.
        AdWrapper wrapper = (AdConfig) AdLoaderManager.getInstance().pollAdForPlatform(platformId, optRewardInterstitialMgr.placement);
        if (wrapper != null) {
            ActualAd actualAd = wrapper.ad;
            if (actualAd != null) {
                return ((ActualAdRewardedInterstitial) actualAd).optAdInfo;
            }
        }
        return null;
    }
}
