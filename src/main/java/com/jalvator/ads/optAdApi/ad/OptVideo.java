/*
 * Exposes one long-video placement (ad type 10) whose ad renders into a caller's ViewGroup, with
 * shared state keyed by the placement id in an AdPlacementHolder. Loading mirrors the other
 * placement APIs but uses VideoLoaderRegistry, DelayedLoadTask and ConfigLoadTask, and cuts the
 * hourly delay to 20 s in debug mode. show does its own checks: it prepares the chosen
 * ActualAdVideo, reports the request, then verifies platform initialisation, load success and
 * expiry. Only then does it post rendering to the ad's handler, and it returns the ad as the
 * render view.
 */
package com.jalvator.ads.optAdApi.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdVideo;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import app.ads.loader.AdLoaderManager;
import app.ads.loader.AdPlacementHolder;
import video.VideoLoaderRegistry;

import app.ads.wrappers.AdInstance;
import app.ads.wrappers.AdWrapper;

import ads.loader2.PlacementAdController;

import ads.config.AdConfigManager;
import ads.config.OptAdManager;

import ads.cache.AdCache;

import ads2.AdEventReporter;

import app.handler.HandlerHelper;

import app.support.AdHelper;

import sdk.core.SdkCore;

import loadtask.ConfigLoadTask;
import loadtask.DelayedLoadTask;

import lifecycle.ActivityStack;

import java.util.HashMap;
import java.util.Random;

/**
 * Long Video 对外API
 **/
public class OptVideo implements IOptAdRender {

    /**
     * Holds the placement id and currentAd, the ad last picked by show; destroy releases it.
     */
    private final AdPlacementHolder optVideoMgr;
    //是否正在加载
    private boolean isLoading = false;

    public OptVideo(String placementId) {
        optVideoMgr = new AdPlacementHolder();
        optVideoMgr.placementId = placementId;
    }

    public String getPlacementId() {
        return optVideoMgr.placementId;
    }

    @Override
    public int getAdType() {
        // Also passed to the event reporter by shouldShow.
        return 10;
    }

    //获取可用广告数量
    public int getAvailableCacheNum() {
        // Counts the shared cache for this placement id.
        return AdLoaderManager.getInstance().countValidAds(optVideoMgr.placementId);
    }

    @Override
    public void loadAd(boolean isAuto, final OptAdLoadListener loadListener) {
        // The flag is not set on this path; the listener receives STATUS_FAILED with null info.
        if (!OptAdSdk.checkInitialize()) {
            if (loadListener != null) {
                OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
            }
            return;
        }

        // Only the wrapper's end and refusal callbacks reset this; onAdLoadFirst leaves it set.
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

        // 非自动加载且开启小时控制时, 随机延迟 2~20 分钟后再加载 (调试模式下为 20 秒)
        if (!isAuto && OptAdManager.getInstance().sdkConfig.isLoadHourlyControl()
                && ActivityStack.Holder.INSTANCE.foreground && HandlerHelper.isTopOfHour()) {
            // nextInt(19) yields 0..18, giving 2..20 minutes; for example 0 gives 2 * 60000 =
            // 120000 ms. Debug mode uses a fixed 20000 ms instead.
            long delay = (new Random().nextInt(19) + 2) * 60000;
            HandlerHelper.postDelayedTask(AdHelper.isDebugMode() ? 20000L : delay,
                    new DelayedLoadTask(VideoLoaderRegistry.getInstance(), optVideoMgr.placementId, isAuto, loadListenerWrap));
        } else {
            // Manual loads outside the hourly window, and all auto loads, load config first and
            // then run ConfigLoadTask.
            VideoLoaderRegistry registry = VideoLoaderRegistry.getInstance();
            String place = optVideoMgr.placementId;
            Context context = SdkCore.getInstance().getAppContext();
            AdConfigManager.getInstance().loadConfig(context, new ConfigLoadTask(registry, place, loadListenerWrap, isAuto));
        }

    }


    //广告是否加载成功
    @Override
    public boolean isLoadComplete() {
        PlacementAdController controller = (PlacementAdController) VideoLoaderRegistry.getInstance().loaders.get(optVideoMgr.placementId);
        // False while a load is pending here, even if the controller already completed an earlier
        // one.
        return controller != null && controller.isLoadComplete() && !isLoading;
    }

    /**
     * check Long Video 广告是否准备完成(实时/缓存)
     * 仅检查,不会展示广告
     * 成功则返回广告对象 否则为null
     *
     * @return OptAdInfo
     */
    @Override
    public OptAdInfo isReady() {
        // Delegates with "default"; the overload ignores extraData.
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String extraData) {
        // Returns a valid cached ad's info without recording or removing it; null when none
        // exists.
        AdWrapper wrapper = (AdInstance) AdLoaderManager.getInstance().pollValidAd(optVideoMgr.placementId);
        if (wrapper != null) {
            ActualAd actualAd = wrapper.ad;
            if (actualAd != null) {
                return ((ActualAdVideo) actualAd).optAdInfo;
            }
        }
        return null;
    }

    @Override
    public void shouldShow(String extraData) {
        // Only reports the intent to show with type 10.
        AdEventReporter.reportShouldShow(10, optVideoMgr.placementId, extraData);
    }

    /**
     * 展示Long Video广告
     *
     * @param extraData    额外数据 回传数据
     * @param showListener 展示状态监听
     */
    public IRenderView show(ViewGroup parent, String extraData, OptAdSceneType showStyle, OptAdShowListener showListener) {
        AdCache cache = AdLoaderManager.getInstance();
        String place = optVideoMgr.placementId;
        AdInstance wrapper = (AdInstance) cache.pollValidAd(place);
        // Overwritten even when null, so destroy then has no ad to release.
        optVideoMgr.currentAd = wrapper;
        ActualAdVideo video = null;
        if (wrapper != null) {
            OptAdInfoInner adInfoInner = wrapper.adInfo;
            if (adInfoInner != null) {
                // Platforms 4 and 6 are refused in the background, and only when the ad has info.
                int platformId = adInfoInner.getPlatformId();
                // 平台 4 和 6 不允许在后台展示
                if ((platformId == 4 || platformId == 6) && !ActivityStack.Holder.INSTANCE.foreground) {
                    if (showListener != null) {
                        OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                        showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
                    }
                    // Still null here, and the ad is neither removed nor shown.
                    return video;
                }
            }
            ActualAdVideo actualAd = (ActualAdVideo) optVideoMgr.currentAd.ad;
            actualAd.extraData = place;
            actualAd.setPositionId(extraData);
            actualAd.adSceneType = showStyle;
            // Marked as showed, and the timeout started, before any check below, so a failed check
            // still counts as an attempt.
            actualAd.optAdInfo.setShowed(true);
            actualAd.startShowTimeout();
            AdEventReporter.reportShowRequest(actualAd.adInfo, actualAd.positionId, actualAd.extraData);
            // Set before any onShowFailed call below.
            actualAd.showListener = showListener;
            int adPlatformId = actualAd.platformId;
            // All three must hold to render; each failure is reported once through the ad's own
            // onShowFailed, which uses the showListener set above.
            if (OptAdManager.isPlatformInitialized(adPlatformId) && actualAd.isLoadSuccess() && !actualAd.isExpired()) {
                if (actualAd.videoAd != null) {
                    // Rendering is posted to the ad's handler, so it happens after show has
                    // returned and removed the ad from the cache.
                    actualAd.handler.post(() -> actualAd.videoAd.renderAd(parent));
                } else {
                    OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL;
                    actualAd.onShowFailed(error.getCode(), 0, error.getMsg());
                }
                // Returned even when videoAd was null and a failure was sent.
                video = actualAd;
            } else {
                // The first unmet condition wins. For example, an uninitialised platform whose ad
                // also failed to load reports only NOT_INIT.
                if (!OptAdManager.isPlatformInitialized(adPlatformId)) {
                    OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT;
                    actualAd.onShowFailed(error.getCode(), 0, error.getMsg());
                } else if (!actualAd.isLoadSuccess()) {
                    OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD;
                    actualAd.onShowFailed(error.getCode(), 0, error.getMsg());
                } else if (actualAd.isExpired()) {
                    OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED;
                    actualAd.onShowFailed(error.getCode(), 0, error.getMsg());
                }
            }
            // The ad is removed whether it rendered or failed a check, so a failed ad is not
            // offered again.
            AdLoaderManager.getInstance().removeAd(optVideoMgr.currentAd);
        } else if (showListener != null) {
            OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            showListener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
        // Null when no ad was found, the show was refused in the background, or a check failed.
        return video;
    }

    @Override
    public void stopAutoLoad() {
        // Unregistering the controller first makes isLoadComplete false afterwards.
        PlacementAdController controller = (PlacementAdController) VideoLoaderRegistry.getInstance().loaders.remove(optVideoMgr.placementId);
        if (controller != null) {
            controller.stopAutoLoad();
        }
    }

    @Override
    public void destroy() {
        // Same teardown order as the other placement APIs: unregister and stop the controller,
        // clear the cached list, then destroy the last shown video.
        HashMap loaders = VideoLoaderRegistry.getInstance().loaders;
        String place = optVideoMgr.placementId;
        PlacementAdController controller = (PlacementAdController) loaders.remove(place);
        if (controller != null) {
            controller.stop();
            controller.destroy();
        }
        AdLoaderManager.getInstance().getOrCreateList(place).clear();
        AdWrapper currentAd = optVideoMgr.currentAd;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.ad;
            if (actualAd != null) {
                ((ActualAdVideo) actualAd).destroy();
            }
        }
        // Dropping the reference keeps a repeat destroy from destroying the same video twice.
        optVideoMgr.currentAd = null;
    }
}
