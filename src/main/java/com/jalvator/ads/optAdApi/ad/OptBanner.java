package com.jalvator.ads.optAdApi.ad;

import banner.BannerAdCache;
import banner.BannerLoadTask;
import banner.BannerLoaderPool;
import ads.loader.BannerShowHelper;
import banner.DelayedBannerLoadTask;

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
import config.ConfigLoader;
import sdk.core.SdkCore;
import sdk.core.UiColors;
import app.handler.HandlerHelper;
import lifecycle.AppStateMonitor;
import ads.loader.PlacementLoader;
import ads2.AdEventReporter;
import app.ads.wrappers.AdWrapper;
import app.ads.wrappers.BannerAdWrapper;

import java.util.HashMap;
import java.util.Random;

/**
 * Public banner handle for one placement id. Showing goes through BannerShowHelper, while loaders
 * and ready ads sit in BannerLoaderPool and BannerAdCache, keyed by the id and shared by instances
 * with the same id.
 */
public class OptBanner implements IOptAdRender {


     private final BannerShowHelper optBannerMgr;
     private boolean isLoading = false;
     private final int adType;


    /**
     *
     * @param placementId  广告位Id
     */
    public OptBanner(String placementId, OptBannerType bannerType){
        BannerShowHelper helper = new BannerShowHelper();
        helper.placementId = placementId;
        helper.bannerType = bannerType;
        optBannerMgr = helper;
        // TYPE_BANNER_320_50 maps to 1 and every other banner type to 8. shouldShow reports the
        // same two codes.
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
        PlacementLoader loader = (PlacementLoader) BannerLoaderPool.getInstance().loaders.get(optBannerMgr.placementId);
        // False while a loadAd call from this instance is running, and while the pool has no
        // loader for this id.
        return loader != null && loader.isLoadComplete() && !isLoading;
    }


    /**
     * 是否已有广告可展示
     */
    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    /**
     * 展示场景来检测可展示的广告
     */
    @Override
    public OptAdInfo isReady(String scene) {
        OptBannerType type = OptBannerType.TYPE_BANNER_320_50;
        // Only the placement id picks the ad; the scene and the banner type do not.
        AdWrapper ad = (BannerAdWrapper) BannerAdCache.getInstance().getReadyAd(optBannerMgr.placementId);
        if (ad != null) {
            ActualAd actualAd = ad.actualAd;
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
         if(!OptAdSdk.checkInitialize()){
             if(loadListener!=null) {
                 OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                 loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                         new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
             }
             return;
         }
         // Cleared only by the end or concurrency callbacks below; onAdLoadFirst leaves it set.
         this.isLoading = true;
        OptAdLoadListener listener = new OptAdLoadListener() {
            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                OptBanner.this.isLoading = false;
                loadListener.cannotConcurrencyLoadByPlacementIsLoading();
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo info, OptAdError error) {
                OptBanner.this.isLoading = false;
                loadListener.onAdLoadEnd(status, info, error);
            }

            @Override
            public void onAdLoadFirst(OptAdInfo info) {
                loadListener.onAdLoadFirst(info);
            }
        };
         // Deferred only off the main thread with hourly load control on, the monitor flag set and
         // HandlerHelper allowing a delay. The delay is 120000 to 1200000 ms, since nextInt(19)
         // yields 0 to 18.
         if (!isMainThread && AdConfigManager.getInstance().adConfig.isLoadHourlyControl()
                 && AppStateMonitor.Holder.INSTANCE.loadControlActive && HandlerHelper.canDelay()) {
             // postpone the load by a random 2 to 20 minutes
             HandlerHelper.postDelayed((new Random().nextInt(19) + 2) * 60000,
                     new DelayedBannerLoadTask(optBannerMgr, isMainThread, listener, 0));
         } else {
             BannerLoaderPool loaderPool = BannerLoaderPool.getInstance();
             String placementId = optBannerMgr.placementId;
             Context context = SdkCore.getInstance().getContext();
             ConfigLoader.getInstance().load(context, new BannerLoadTask(loaderPool, placementId, listener, isMainThread));
         }
     }


    /**
     * 展示尝试
     */
    @Override
    public void shouldShow(String scene) {
        // Must match the code chosen in the constructor: 1 for 320x50, 8 otherwise.
        if(optBannerMgr.bannerType ==OptBannerType.TYPE_BANNER_320_50){
           AdEventReporter.reportShouldShow(1,
                    optBannerMgr.placementId, scene);
        }else{
            AdEventReporter.reportShouldShow(8,
                    optBannerMgr.placementId, scene);
        }
    }



     /**
      * 进行广告展示
      * @param parentView  展示广告的ViewGroup
     */
     public IRenderView show(ViewGroup parentView, int color, String scene,
                             OptAdSceneType showParam, OptAdRenderShowListener adShowListener) {
         // Lookup, background handling and cache removal are left to BannerShowHelper.
         return optBannerMgr.showBanner(parentView,color,scene,showParam,adShowListener);
     }


     public IRenderView  showPlatform(ViewGroup parentViews,int bgColor,String scene,OptAdSceneType showParam,
                                      int platformId,OptAdRenderShowListener adShowListener){
         return optBannerMgr.showBannerById(parentViews,bgColor,scene,showParam,platformId,adShowListener);
     }

    public IRenderView show(ViewGroup parentView, String scene,
                            OptAdSceneType showParam, OptAdRenderShowListener adShowListener) {
        // Same as the other show, with UiColors.defaultBackgroundColor as the background.
        return optBannerMgr.showBanner(parentView,UiColors
                .defaultBackgroundColor,scene,showParam,adShowListener);
    }

    public IRenderView  showPlatform(ViewGroup parentViews,String scene,OptAdSceneType showParam,
                                     int platformId,OptAdRenderShowListener adShowListener){
        return optBannerMgr.showBannerById(parentViews,UiColors
                .defaultBackgroundColor,scene,showParam,platformId,adShowListener);
    }

     public int getAvailableCacheNum() {
         return BannerAdCache.getInstance().getAvailableCacheNum(optBannerMgr.placementId);
     }


     /**
     * 销毁所有广告缓存
     */
    @Override
    public void destroy(){
        HashMap loaders = BannerLoaderPool.getInstance().loaders;
        String placementId = optBannerMgr.placementId;
        // Removed from the pool before cancel and destroy, so no later lookup returns a destroyed
        // loader.
        PlacementLoader loader = (PlacementLoader) loaders.remove(placementId);
        if (loader != null) {
            loader.cancelLoad();
            loader.destroy();
        }
        BannerAdCache.getInstance().clear(placementId);
        AdWrapper currentAd = optBannerMgr.currentAd;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.actualAd;
            if (actualAd != null) {
                ((ActualAdBanner) actualAd).destroy();
            }
        }
        // Cleared even when nothing was held.
        optBannerMgr.currentAd = null;
    }

     /**
      * 停止自动加载广告
      */
     @Override
     public void stopAutoLoad() {
         // The loader leaves the pool, so isLoadComplete returns false afterwards.
         PlacementLoader loader = (PlacementLoader) BannerLoaderPool.getInstance().loaders.remove(optBannerMgr.placementId);
         if (loader != null) {
             loader.stopAutoLoad();
         }
     }


     /**
      * 获取指定平台可展示的广告
      */
     public OptAdInfo isReadyPlatform(int platform) {
         OptBannerType type = OptBannerType.TYPE_BANNER_320_50;
         AdWrapper ad = (BannerAdWrapper) BannerAdCache.getInstance().getReadyAdByPlatform(platform, optBannerMgr.placementId);
         if (ad != null) {
             ActualAd actualAd = ad.actualAd;
             if (actualAd != null) {
                 return ((ActualAdBanner) actualAd).optAdInfo;
             }
         }
         return null;
     }

     public  String getPlacementId(){
        return optBannerMgr.placementId;
     }


}
