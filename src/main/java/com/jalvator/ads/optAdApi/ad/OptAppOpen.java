/*
 * Manages one app-open ad placement: loading, readiness checks, showing and teardown, all keyed by
 * the placement id held in a PlacementAdManager. loadAd checks SDK initialization and wraps the
 * caller's listener so the per-instance isLoading flag clears when the load ends. It then either
 * defers the work to a delayed task or loads ad config and hands off to an AppOpenLoadTask.
 * Loaders sit in AppOpenLoaderPool and ready ads in AppOpenAdCache, both found by placement id
 * alone. Showing takes an ad from the cache, records it as currentAd, refuses platforms 4 and 6 in
 * the background, and removes the ad from the cache after showing.
 */
package com.jalvator.ads.optAdApi.ad;

import android.app.Activity;
import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import appopen.AppOpenAdCache;
import appopen.AppOpenLoadTask;
import appopen.AppOpenLoaderPool;
import appopen.DelayedAppOpenLoadTask;
import appopen.PlacementAdManager;
import ads.cache.AdCache;
import ads.config.AdConfigManager;
import ads.config.OptAdManager;
import sdk.core.SdkCore;
import app.handler.HandlerHelper;
import lifecycle.ActivityStack;
import ads.loader2.PlacementAdController;
import ads2.AdEventReporter;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.AppOpenAdWrapper;

import java.util.HashMap;
import java.util.Random;

public class OptAppOpen implements IOptAd {

    /**
     * Holds the placement id and currentAd, the ad most recently taken for showing, which destroy
     * later releases.
     */
    private final PlacementAdManager optAppOpenMgr;
    /**
     * True from the start of loadAd until the wrapped listener gets a load end or a concurrency
     * refusal; onAdLoadFirst leaves it set. Only this instance sees it, while the loader itself is
     * looked up by placement id.
     */
    private boolean isLoading = false;


    public OptAppOpen(String placementId){
        PlacementAdManager manager = new PlacementAdManager();
        manager.placementId = placementId;
        optAppOpenMgr = manager;
    }


    public String getPlacementId(){
        return optAppOpenMgr.placementId;
    }

    /**
     * 获取广告类型
     */
    @Override
    public int getAdType() {
        // Fixed type code for app-open ads; shouldShow reports the same value 5.
        return 5;
    }

    /**
     * 是否已加载完成
     */
    @Override
    public boolean isLoadComplete() {
        // Complete only when a loader exists for this placement, that loader reports completion,
        // and this instance has no load in flight. After destroy or stopAutoLoad removes the
        // loader, this returns false.
        PlacementAdController loader = (PlacementAdController) AppOpenLoaderPool.getInstance().loaders.get(optAppOpenMgr.placementId);
        return loader != null && loader.isLoadComplete() && !isLoading;
    }

    /**
     * 是否已有广告可展示
     */
    @Override
    public OptAdInfo isReady() {
        // Uses the scene "default"; isReady(String) ignores the scene anyway.
        return isReady("default");
    }

    /**
     * 展示场景来检测可展示的广告
     */
    @Override
    public OptAdInfo isReady(String scene) {
        // Takes a valid ad from the app-open cache for this placement. Returns its optAdInfo, or
        // null when there is no ad or the wrapper holds no underlying ad.
        AdWrapper ad = (AppOpenAdWrapper) AppOpenAdCache.getInstance().pollValidAd(optAppOpenMgr.placementId);
        if (ad != null) {
            ActualAd actualAd = ad.ad;
            if (actualAd != null) {
                return ((ActualAdAppOpen) actualAd).optAdInfo;
            }
        }
        return null;
    }


    /**
     * 加载广告
     */
    @Override
    public void loadAd(boolean isMainThread, OptAdLoadListener loadListener) {
        // Before SDK initialization the caller gets STATUS_FAILED with ERROR_LOAD_NO_SDK_INIT and
        // no load starts. isLoading is left unchanged, and with a null listener the call simply
        // returns.
        if(!OptAdSdk.checkInitialize()){
            if(loadListener!=null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return;
        }
        // Set before anything is queued, so isLoadComplete reports false for the whole load,
        // including a deferred one.
        this.isLoading = true;
        // Wraps the caller's listener so the flag is cleared on both terminal callbacks; each
        // method tolerates a null caller listener.
        OptAdLoadListener listener = new OptAdLoadListener() {
            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                OptAppOpen.this.isLoading = false;
                if (loadListener != null) loadListener.cannotConcurrencyLoadByPlacementIsLoading();
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo info, OptAdError error) {
                OptAppOpen.this.isLoading = false;
                if (loadListener != null) loadListener.onAdLoadEnd(status, info, error);
            }

            @Override
            public void onAdLoadFirst(OptAdInfo info) {
                if (loadListener != null) loadListener.onAdLoadFirst(info);
            }
        };
        // Deferral happens only off the main thread, with hourly load control enabled, the app in
        // the foreground and isTopOfHour true. nextInt(19) yields 0 to 18, so a draw of 5 gives (5
        // + 2) * 60000 = 420000 ms; the full range is 120000 to 1200000 ms.
        if (!isMainThread && OptAdManager.getInstance().sdkConfig.isLoadHourlyControl()
                && ActivityStack.Holder.INSTANCE.foreground && HandlerHelper.isTopOfHour()) {
            // postpone the load by a random 2 to 20 minutes
            HandlerHelper.postDelayedTask((new Random().nextInt(19) + 2) * 60000,
                    new DelayedAppOpenLoadTask(optAppOpenMgr, isMainThread, listener));
        } else {
            AppOpenLoaderPool loaderPool = AppOpenLoaderPool.getInstance();
            String placementId = optAppOpenMgr.placementId;
            Context context = SdkCore.getInstance().getAppContext();
            // Ad config is loaded first, and the AppOpenLoadTask then works against the loader
            // pool for this placement id.
            AdConfigManager.getInstance().loadConfig(context, new AppOpenLoadTask(loaderPool, placementId, listener, isMainThread));
        }
    }


    /**
     * 展示尝试
     */
    @Override
    public void shouldShow(String scene) {
        // Only reports the show attempt with this placement and scene; nothing is loaded or shown.
        AdEventReporter.reportShouldShow(5,
                optAppOpenMgr.placementId, scene);
    }


    public int getAvailableCacheNum() {
        // Counts valid ads in the app-open cache for this placement without taking one.
        return AppOpenAdCache.getInstance().countValidAds(optAppOpenMgr.placementId);
    }

    /**
     * 在指定平台进行广告展示
     */
    public void showPlatform(Activity activity, String scene, OptAdSceneType showParam,
                             int platformId, OptAdShowListener adShowListener){
        AdCache adCache = AppOpenAdCache.getInstance();
        String placementId = optAppOpenMgr.placementId;
        // Takes an ad from the given platform only. It becomes currentAd even when null, replacing
        // any earlier one.
        AppOpenAdWrapper ad = (AppOpenAdWrapper) adCache.pollAdForPlatform(platformId, placementId);
        optAppOpenMgr.currentAd = ad;
        if (ad != null) {
            // Platforms 4 and 6 are refused while the app is in the background, reported as
            // ERROR_SHOW_ERROR_BACKGROUND_SHOW. The check is skipped when adInfo is null. On
            // refusal the ad is neither shown nor removed from the cache.
            if (ad.adInfo != null && (platformId == 4 || platformId == 6)
                    && !ActivityStack.Holder.INSTANCE.foreground) {
                if (adShowListener != null) {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                    adShowListener.onAdShowFailed(null,
                            new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                }
            } else {
                ((ActualAdAppOpen) ad.ad).extraData = placementId;
                // The underlying ad was tagged with this placement id as extraData just before
                // this call. The view returned by showAppOpen is dropped here, unlike in show.
                ad.showAppOpen(activity, scene, showParam, adShowListener);
                // Removal comes after the show call and goes through currentAd, which is the same
                // wrapper polled above.
                AppOpenAdCache.getInstance().removeAd(optAppOpenMgr.currentAd);
            }
        } else if (adShowListener != null) {
            // No ad for that platform: the listener gets ERROR_SHOW_ERROR_NO_AD, and a null
            // listener means nothing is reported.
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            adShowListener.onAdShowFailed(null,
                    new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
        }
    }


    /**
     * 进行广告展示
     */
    public IRenderView show(Activity activity, String scene, OptAdSceneType showParam, OptAdShowListener adShowListener) {
        AdCache adCache = AppOpenAdCache.getInstance();
        String placementId = optAppOpenMgr.placementId;
        // Takes any valid ad for the placement. Unlike showPlatform, the platform for the
        // background check comes from the ad's own adInfo.
        AppOpenAdWrapper ad = (AppOpenAdWrapper) adCache.pollValidAd(placementId);
        optAppOpenMgr.currentAd = ad;
        IRenderView view = null;
        if (ad != null) {
            OptAdInfoInner adInfoInner = ad.adInfo;
            if (adInfoInner != null) {
                int platformId = adInfoInner.getPlatformId();
                // In the background, platforms 4 and 6 are refused and null is returned, leaving
                // the ad in the cache and in currentAd.
                if ((platformId == 4 || platformId == 6) && !ActivityStack.Holder.INSTANCE.foreground) {
                    if (adShowListener != null) {
                        OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                        adShowListener.onAdShowFailed(null,
                                new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                    }
                    return view;
                }
            }
            AppOpenAdWrapper currentAd = optAppOpenMgr.currentAd;
            ((ActualAdAppOpen) currentAd.ad).extraData = placementId;
            // Returns the render view from showAppOpen; every failure path returns null instead.
            view = currentAd.showAppOpen(activity, scene, showParam, adShowListener);
            AppOpenAdCache.getInstance().removeAd(optAppOpenMgr.currentAd);
        } else if (adShowListener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            adShowListener.onAdShowFailed(null,
                    new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
        }
        return view;
    }

    /**
     * 销毁所有广告缓存
     */
    @Override
    public void destroy() {
        // Teardown order is: remove the loader for this id, stop it, destroy it, clear the cached
        // list, then destroy currentAd's underlying ad. The loader and list are found by placement
        // id alone.
        HashMap loaders = AppOpenLoaderPool.getInstance().loaders;
        String placementId = optAppOpenMgr.placementId;
        PlacementAdController loader = (PlacementAdController) loaders.remove(placementId);
        if (loader != null) {
            loader.stop();
            loader.destroy();
        }
        AppOpenAdCache.getInstance().getOrCreateList(placementId).clear();
        AdWrapper currentAd = optAppOpenMgr.currentAd;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.ad;
            if (actualAd != null) {
                ((ActualAdAppOpen) actualAd).destroy();
            }
        }
        // Nulled last, so a second destroy skips the ad that was already destroyed.
        optAppOpenMgr.currentAd = null;
    }

    /**
     * 停止自动加载广告
     */
    @Override
    public void stopAutoLoad() {
        // After removal isLoadComplete reports false until a loader is registered again. The
        // loader only stops auto-loading; it is not destroyed, and cached ads stay.
        PlacementAdController loader = (PlacementAdController) AppOpenLoaderPool.getInstance().loaders.remove(optAppOpenMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }



    /**
     * 获取指定平台可展示的广告
     */
    public OptAdInfo isReadyPlatform(int platform) {
        // Like isReady, but limited to the given platform through pollAdForPlatform; returns null
        // when nothing matches or the wrapper has no underlying ad.
        AdWrapper ad = (AppOpenAdWrapper) AppOpenAdCache.getInstance().pollAdForPlatform(platform, optAppOpenMgr.placementId);
        if (ad != null) {
            ActualAd actualAd = ad.ad;
            if (actualAd != null) {
                return ((ActualAdAppOpen) actualAd).optAdInfo;
            }
        }
        return null;
    }


}
