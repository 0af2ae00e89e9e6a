/*
 * Covers one interstitial placement: loading, readiness checks, cache counts, showing and
 * teardown, each keyed by the placement id in an InterstitialPlacementAdManager. loadAd will not
 * start before SDK initialization. Otherwise it marks this instance as loading and either defers
 * an off-main-thread load near the top of the hour or loads ad config and runs an
 * InterstitialLoadTask. Ready ads come from InterstitialAdCache and loaders from
 * InterstitialLoaderPool. Every show overload delegates to the manager, with isCriticalPoint
 * defaulting to false.
 */
package com.jalvator.ads.optAdApi.ad;

import android.app.Activity;
import android.content.Context;

import interstitial.DelayedInterstitialLoadTask;
import interstitial.InterstitialAdCache;
import interstitial.InterstitialLoadTask;
import interstitial.InterstitialLoaderPool;
import interstitial.InterstitialPlacementAdManager;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import ads.config.AdConfigManager;
import ads.config.OptAdManager;
import sdk.core.SdkCore;
import app.handler.HandlerHelper;
import lifecycle.ActivityStack;
import ads.loader2.PlacementAdController;
import ads2.AdEventReporter;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.InterstitialAdWrapper;

import java.util.HashMap;
import java.util.Random;

public class OptInterstitial implements IOptAd {

    /**
     * Holds the placement id and currentAd, which destroy releases; all show calls go through it.
     */
    private final InterstitialPlacementAdManager optInterstitialMgr;
    /**
     * Set by loadAd and cleared by the wrapped listener on load end or a concurrency refusal;
     * onAdLoadFirst leaves it set.
     */
    private  boolean isLoading = false;


    public OptInterstitial(String placementId){
        InterstitialPlacementAdManager manager = new InterstitialPlacementAdManager();
        manager.placementId = placementId;
        optInterstitialMgr = manager;
    }


    @Override
    public int getAdType() {
        // Fixed code 2, the same value shouldShow reports.
        return 2;
    }

    @Override
    public boolean isLoadComplete() {
        // True only with a registered loader that reports completion and no load pending on this
        // instance.
        PlacementAdController loader = (PlacementAdController) InterstitialLoaderPool.getInstance().loaders.get(optInterstitialMgr.placementId);
        return  loader != null && loader.isLoadComplete() && !isLoading;
    }

    /**
     * 当前广告位是否已有广告可展示
     */
    @Override
    public OptAdInfo isReady() {
        // Uses the scene "default"; isReady(String) ignores the scene.
        return isReady("default");
    }

    /**
     * 展示场景来检测可展示的广告
     */
    @Override
    public OptAdInfo isReady(String scene) {
        // Takes a valid interstitial for this placement and returns its optAdInfo, or null when
        // there is none or the wrapper has no underlying ad.
        AdWrapper ad = (InterstitialAdWrapper) InterstitialAdCache.getInstance().pollValidAd(optInterstitialMgr.placementId);
        if (ad != null) {
            ActualAd actualAd = ad.ad;
            if (actualAd != null) {
                return ((ActualAdInterstitial) actualAd).optAdInfo;
            }
        }
        return null;
    }


    @Override
    public void loadAd(boolean isMainThread, OptAdLoadListener loadListener) {
        // Before SDK initialization the caller gets STATUS_FAILED with ERROR_LOAD_NO_SDK_INIT;
        // nothing is queued and the flag is not touched.
        if(!OptAdSdk.checkInitialize()){
            if(loadListener!=null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return;
        }
        // Raised before queuing, so a deferred load also keeps isLoadComplete false.
        this.isLoading = true;
        // Clears the flag before forwarding each terminal callback, checking each time for a null
        // caller listener.
        OptAdLoadListener listener = new OptAdLoadListener() {
            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                OptInterstitial.this.isLoading = false;
                if (loadListener != null) loadListener.cannotConcurrencyLoadByPlacementIsLoading();
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo info, OptAdError error) {
                OptInterstitial.this.isLoading = false;
                if (loadListener != null) loadListener.onAdLoadEnd(status, info, error);
            }

            @Override
            public void onAdLoadFirst(OptAdInfo info) {
                if (loadListener != null) loadListener.onAdLoadFirst(info);
            }
        };
        if (!isMainThread && OptAdManager.getInstance().sdkConfig.isLoadHourlyControl()
                && ActivityStack.Holder.INSTANCE.foreground && HandlerHelper.isTopOfHour()) {
            // postpone the load by a random 2 to 20 minutes, or 20 seconds in debug mode
            long delay = (new Random().nextInt(19) + 2) * 60000;
            // In debug mode the random delay is computed but replaced by 20000 ms. Outside debug,
            // a draw of 0 gives (0 + 2) * 60000 = 120000 ms, the shortest delay.
            HandlerHelper.postDelayedTask(OptAdManager.getInstance().sdkConfig.isDebug() ? 20000L : delay,
                    new DelayedInterstitialLoadTask(optInterstitialMgr, isMainThread, listener));
        } else {
            InterstitialLoaderPool loaderPool = InterstitialLoaderPool.getInstance();
            String placementId = optInterstitialMgr.placementId;
            Context context = SdkCore.getInstance().getAppContext();
            // Ad config loads first, and the InterstitialLoadTask then uses the loader pool for
            // this placement id.
            AdConfigManager.getInstance().loadConfig(context, new InterstitialLoadTask(loaderPool, placementId, listener, isMainThread));
        }
    }

    @Override
    public void shouldShow(String scene) {
        // Only reports the attempt with this placement and scene.
        AdEventReporter.reportShouldShow(2,
                optInterstitialMgr.placementId, scene);
    }

    public int getAvailableCacheNum() {
        // Counts valid interstitials for this placement without taking one.
        return InterstitialAdCache.getInstance().countValidAds(optInterstitialMgr.placementId);
    }

    public IRenderView show(Activity activity, String scene, OptAdSceneType showParam,
                            OptAdShowListener adShowListener) {
        // Shorthand for the five-argument show with isCriticalPoint false; the manager's show does
        // the rest.
        return optInterstitialMgr.show(activity,scene,showParam,false,adShowListener);
    }



    public IRenderView show(Activity activity, String scene, OptAdSceneType showParam,
                                  boolean isCriticalPoint, OptAdShowListener adShowListener){
        return optInterstitialMgr.show(activity,scene,showParam,isCriticalPoint,adShowListener);
    }

    public IRenderView  showPlatform(Activity activity, String scene,OptAdSceneType showParam,boolean isCriticalPoint,
                                     int platformId,OptAdShowListener adShowListener){
        // Like show, but restricted to one platform id.
        return optInterstitialMgr.showPlatform(activity,scene,showParam,
                isCriticalPoint,platformId,adShowListener);
    }

    public IRenderView  showPlatform(Activity activity, String scene, OptAdSceneType showParam,
                                     int platformId, OptAdShowListener adShowListener){
        // isCriticalPoint defaults to false here as well.
        return optInterstitialMgr.showPlatform(activity,scene,showParam, false,platformId,adShowListener);

    }


    /**
     * 销毁所有广告缓存
     */
    @Override
    public void destroy() {
        // Removes the loader for this id, then stops and destroys it, empties the cached list, and
        // destroys currentAd's underlying ad. The loader and list are found by placement id alone.
        HashMap loaders = InterstitialLoaderPool.getInstance().loaders;
        String placementId = optInterstitialMgr.placementId;
        PlacementAdController loader = (PlacementAdController) loaders.remove(placementId);
        if (loader != null) {
            loader.stop();
            loader.destroy();
        }
        InterstitialAdCache.getInstance().getOrCreateList(placementId).clear();
        AdWrapper currentAd = optInterstitialMgr.currentAd;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.ad;
            if (actualAd != null) {
                ((ActualAdInterstitial) actualAd).destroy();
            }
        }
        // Nulled last, so a repeated destroy skips the already destroyed ad.
        optInterstitialMgr.currentAd = null;
    }

    /**
     * 停止自动加载广告
     */
    @Override
    public void stopAutoLoad() {
        // After removal isLoadComplete returns false; the loader only stops auto-loading and
        // cached ads stay.
        PlacementAdController loader = (PlacementAdController) InterstitialLoaderPool.getInstance().loaders.remove(optInterstitialMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }


    /**
     * 获取指定平台可展示的广告
     */
    public OptAdInfo isReadyPlatform(int platform) {
        // Like isReady, but limited to the given platform; returns null when nothing matches or
        // there is no underlying ad.
        AdWrapper ad = (InterstitialAdWrapper) InterstitialAdCache.getInstance().pollAdForPlatform(platform, optInterstitialMgr.placementId);
        if (ad != null) {
            ActualAd actualAd = ad.ad;
            if (actualAd != null) {
                return ((ActualAdInterstitial) actualAd).optAdInfo;
            }
        }
        return null;
    }


    public String getPlacementId(){
        return optInterstitialMgr.placementId;
    }
}
