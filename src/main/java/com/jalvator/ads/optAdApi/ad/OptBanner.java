/*
 * Covers one banner placement: loading that checks the SDK and may be deferred near the top of the
 * hour, readiness and cache counts from ads.loader.AdManager, showing delegated to the helper, and
 * teardown. The banner type given at construction fixes the type code used by getAdType and
 * shouldShow: 1 for TYPE_BANNER_320_50 and 8 otherwise. loadAd sets a per-instance isLoading flag
 * and the wrapped listener clears it. That flag gates isLoadComplete on top of the loader's own
 * state.
 */
package com.jalvator.ads.optAdApi.ad;

import ads.loader.BannerShowHelper;
import ads.loader.ConfigLoadCallback;
import ads.loader.LoadTask;
import ads.loader.PlacementLoader;

import android.content.Context;
import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptBannerType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import ads.config.AdConfigManager;
import ads.config.OptAdManager;
import sdk.core.SdkCore;
import sdk.core.UiColors;
import app.handler.HandlerHelper;
import lifecycle.ActivityStack;
import ads.loader2.PlacementAdController;
import ads2.AdEventReporter;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.BannerAdWrapper;

import java.util.HashMap;
import java.util.Random;

/**
 * Public banner handle for one placement id. Showing goes through BannerShowHelper, while loaders
 * and ready ads sit in PlacementLoader and BannerAdCache, keyed by the id and shared by instances
 * with the same id.
 */
public class OptBanner implements IOptAdRender {


     /**
      * Carries the placement id, the banner type and adLoader, the held ad that destroy releases;
      * every show call goes through it.
      */
     private final BannerShowHelper optBannerMgr;
     /**
      * Set by loadAd and cleared by the wrapped listener on load end or a concurrency refusal, but
      * not on onAdLoadFirst.
      */
     private boolean isLoading = false;
     /**
      * Fixed at construction: TYPE_BANNER_320_50 gives 1, and any other type, null included, gives
      * 8.
      */
     private final int adType;


    /**
     *
     * @param placementId  广告位Id
     */
    public OptBanner(String placementId, OptBannerType bannerType){
        BannerShowHelper helper = new BannerShowHelper();
        helper.placement = placementId;
        helper.bannerType = bannerType;
        optBannerMgr = helper;
        adType = bannerType ==OptBannerType.TYPE_BANNER_320_50 ? 1 : 8;
    }


    @Override
    public int getAdType() {
        return adType;
    }

    /**
     * 当前广告位是否加载完成
     */
    @Override
    public boolean isLoadComplete() {
        // Needs a registered loader that reports completion and no pending load on this instance;
        // returns false once destroy or stopAutoLoad removes the loader.
        PlacementAdController loader = (PlacementAdController) PlacementLoader.getInstance().loaders.get(optBannerMgr.placement);
        return loader != null && loader.isLoadComplete() && !isLoading;
    }


    /**
     * 是否已有广告可展示
     */
    @Override
    public OptAdInfo isReady() {
        // Uses the scene "default"; the scene is not used further.
        return isReady("default");
    }

    /**
     * 展示场景来检测可展示的广告
     */
    @Override
    public OptAdInfo isReady(String scene) {
        OptBannerType type = OptBannerType.TYPE_BANNER_320_50;
        // Takes a valid banner for this placement from AdManager and returns its optAdInfo, or
        // null when there is none or no underlying ad.
        AdWrapper ad = (BannerAdWrapper) ads.loader.AdManager.getInstance().pollValidAd(optBannerMgr.placement);
        if (ad != null) {
            ActualAd actualAd = ad.ad;
            if (actualAd != null) {
                return ((ActualAdBanner) actualAd).optAdInfo;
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
         // the flag stays unchanged; a null listener makes this a silent return.
         if(!OptAdSdk.checkInitialize()){
             if(loadListener!=null) {
                 OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                 loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                         new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
             }
             return;
         }
         // Raised before queuing, so isLoadComplete stays false even while a deferred load waits.
         this.isLoading = true;
        // Clears the flag before forwarding each terminal callback; each forward checks for a null
        // caller listener.
        OptAdLoadListener listener = new OptAdLoadListener() {
            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                OptBanner.this.isLoading = false;
                if (loadListener != null) loadListener.cannotConcurrencyLoadByPlacementIsLoading();
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo info, OptAdError error) {
                OptBanner.this.isLoading = false;
                if (loadListener != null) loadListener.onAdLoadEnd(status, info, error);
            }

            @Override
            public void onAdLoadFirst(OptAdInfo info) {
                if (loadListener != null) loadListener.onAdLoadFirst(info);
            }
        };
         // Deferred only off the main thread, with hourly control on, the app in the foreground
         // and isTopOfHour true. A draw of 18 gives (18 + 2) * 60000 = 1200000 ms, the longest
         // delay. LoadTask receives the helper itself.
         if (!isMainThread && OptAdManager.getInstance().sdkConfig.isLoadHourlyControl()
                 && ActivityStack.Holder.INSTANCE.foreground && HandlerHelper.isTopOfHour()) {
             // postpone the load by a random 2 to 20 minutes
             HandlerHelper.postDelayedTask((new Random().nextInt(19) + 2) * 60000,
                     new LoadTask(optBannerMgr, isMainThread, listener, 0));
         } else {
             PlacementLoader loaderPool = PlacementLoader.getInstance();
             String placementId = optBannerMgr.placement;
             Context context = SdkCore.getInstance().getAppContext();
             // Loads ad config and then runs ConfigLoadCallback against the loader pool for this
             // placement id.
             AdConfigManager.getInstance().loadConfig(context, new ConfigLoadCallback(loaderPool, placementId, listener, isMainThread));
         }
     }


    /**
     * 展示尝试
     */
    @Override
    public void shouldShow(String scene) {
        // Reports the same code getAdType returns, 1 or 8, chosen again from the helper's
        // bannerType.
        if(optBannerMgr.bannerType ==OptBannerType.TYPE_BANNER_320_50){
           AdEventReporter.reportShouldShow(1,
                    optBannerMgr.placement, scene);
        }else{
            AdEventReporter.reportShouldShow(8,
                    optBannerMgr.placement, scene);
        }
    }



     /**
      * 进行广告展示
      * @param parentView  展示广告的ViewGroup
     */
     public IRenderView show(ViewGroup parentView, int color, String scene,
                             OptAdSceneType showParam, OptAdRenderShowListener adShowListener) {
         // Rendering into parentView with the given background color, and any failure reporting,
         // are left to showBanner, which supplies the returned view.
         return optBannerMgr.showBanner(parentView,color,scene,showParam,adShowListener);
     }


     public IRenderView  showPlatform(ViewGroup parentViews,int bgColor,String scene,OptAdSceneType showParam,
                                      int platformId,OptAdRenderShowListener adShowListener){
         // Like show, but restricted to one platform id through showBannerById.
         return optBannerMgr.showBannerById(parentViews,bgColor,scene,showParam,platformId,adShowListener);
     }

    public IRenderView show(ViewGroup parentView, String scene,
                            OptAdSceneType showParam, OptAdRenderShowListener adShowListener) {
        // Same as the other show, with UiColors.backgroundColor as the background.
        return optBannerMgr.showBanner(parentView,UiColors
                .backgroundColor,scene,showParam,adShowListener);
    }

    /**
     * Same as the other showPlatform, with UiColors.backgroundColor as the background.
     */
    public IRenderView  showPlatform(ViewGroup parentViews,String scene,OptAdSceneType showParam,
                                     int platformId,OptAdRenderShowListener adShowListener){
        return optBannerMgr.showBannerById(parentViews,UiColors
                .backgroundColor,scene,showParam,platformId,adShowListener);
    }

     public int getAvailableCacheNum() {
         // Counts valid banners for this placement without taking one.
         return ads.loader.AdManager.getInstance().countValidAds(optBannerMgr.placement);
     }


     /**
     * 销毁所有广告缓存
     */
    @Override
    public void destroy(){
        // Removes the loader for this id, then stops and destroys it, then empties the banner list
        // for the id. The loader and list are found by placement id alone.
        HashMap loaders = PlacementLoader.getInstance().loaders;
        String placementId = optBannerMgr.placement;
        PlacementAdController loader = (PlacementAdController) loaders.remove(placementId);
        if (loader != null) {
            loader.stop();
            loader.destroy();
        }
        ads.loader.AdManager.getInstance().getOrCreateList(placementId).clear();
        // For banners the held ad lives in the helper's adLoader field and is destroyed through
        // its ActualAdBanner.
        AdWrapper currentAd = optBannerMgr.adLoader;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.ad;
            if (actualAd != null) {
                ((ActualAdBanner) actualAd).destroy();
            }
        }
        // Nulled last, so a repeated destroy does not reach the same ad again.
        optBannerMgr.adLoader = null;
    }

     /**
      * 停止自动加载广告
      */
     @Override
     public void stopAutoLoad() {
         // After removal isLoadComplete returns false; the loader only stops auto-loading and
         // cached banners stay.
         PlacementAdController loader = (PlacementAdController) PlacementLoader.getInstance().loaders.remove(optBannerMgr.placement);
         if (loader != null) {
             loader.stopAutoLoad();
         }
     }


     /**
      * 获取指定平台可展示的广告
      */
     public OptAdInfo isReadyPlatform(int platform) {
         OptBannerType type = OptBannerType.TYPE_BANNER_320_50;
         // Like isReady, but limited to the given platform; returns null when nothing matches or
         // there is no underlying ad.
         AdWrapper ad = (BannerAdWrapper) ads.loader.AdManager.getInstance().pollAdForPlatform(platform, optBannerMgr.placement);
         if (ad != null) {
             ActualAd actualAd = ad.ad;
             if (actualAd != null) {
                 return ((ActualAdBanner) actualAd).optAdInfo;
             }
         }
         return null;
     }

     public  String getPlacementId(){
        return optBannerMgr.placement;
     }


}
