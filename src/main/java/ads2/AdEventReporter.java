/*
 * Builds one analytics event per ad lifecycle moment and passes each to AdEventReporter2.report.
 * The moments are awards, clicks, show interruptions, banner refreshes, price enquiries, instance
 * loads, bid pingbacks, sessions, should-show checks, show requests and results, and waterfall
 * results. Most methods follow one order: return on a null adInfo, preset sub ids to -1, copy the
 * ad's extra info, set ids and scene fields, then fill the sub ids only if a wrapped instance was
 * given. Methods that carry revenue turn a per-thousand eCPM into per-impression revenue with
 * BigDecimal. reportAdClick also writes shared click state, and reportShouldShow reads global
 * config and the per-format ad caches.
 */
package ads2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.math.BigDecimal;
import java.util.List;

import ad.report.AwardEvent;
import ad.report.BaseInfoEvent;
import ad.report.BidRequestEvent;
import ad.report.CacheEvent;
import ad.report.ClickEvent;
import ad.report.ImpressionEvent;
import ad.report.InterruptEvent;
import ad.report.LoadResultEvent;
import ad.report.RequestEvent;
import ad.report.RevenueEvent;
import ad.report.SceneEvent;
import ad.report.SessionEvent;
import ad.report.ShowResultEvent;
import ad.report.SimpleRequestEvent;

import ads.load.AdShowManager;
import ads.load2.AdLoaderManager;
import ads.loader.AdManager;
import app.ads.wrappers.AdWrapper;
import interstitial.InterstitialAdCache;
import nativead.NativeCacheManager;
import rewardad.RewardCacheManager;
import lifecycle.ActivityStack;
import ads.placement.PlacementConfig;
import ads.config.AdConfigManager;
import ads.config.SdkInitializer;
import network.NetworkTypeUtils;
import sdk.core.SdkCore;
import adextra.AdExtraInfo;
import adevent.AdEventType;
import appopen.AppOpenAdCache;

/**
 * Each call builds its own new event object, so calls never share an event; the only shared state
 * written here is the click record in reportAdClick.
 */
public final class AdEventReporter {

    public static void reportAdAward(OptAdInfoInner adInfo, String sceneName, OptAdInfoInner.WrappedInstance wrappedInstance, int awardNum, String placementId) {
        if (adInfo == null) return;

        AwardEvent event = new AwardEvent();
        // -1 means no wrapped instance; it stays unless wrappedInstance is non-null, in which case
        // that instance's adn and instance ids replace it just before reporting.
        event.subAdnId = -1;
        event.subInstanceId = -1;
        event.info = AdEventType.AD_AWARD;
        // copyFrom runs before the explicit assignments, so for any field that both touch, the
        // value set on the following lines is the one reported.
        event.copyFrom(adInfo.getAdExtraInfo());
        event.placementId = placementId;
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();
        event.sceneName = sceneName;
        event.awardNum = awardNum;

        if (wrappedInstance != null) {
            event.subAdnId = wrappedInstance.getAdnId();
            event.subInstanceId = wrappedInstance.getInstanceId();
        }

        AdEventReporter2.report(event);
    }

    public static void reportAdClick(OptAdInfoInner adInfo, String sceneName, OptAdInfoInner.WrappedInstance wrappedInstance, long adClickTime, long loadTime, String placementId) {
        if (adInfo == null) return;

        // Remember the last click for later lookups.
        ActivityStack clickRecord = ActivityStack.Holder.INSTANCE;
        // The holder is a shared singleton, so each click overwrites the previous record,
        // including a null instance. The time stored is the wall clock at this call, separate from
        // the adClickTime argument.
        clickRecord.lastClickTime = System.currentTimeMillis();
        clickRecord.lastClickScene = sceneName;
        clickRecord.lastClickAdInfo = adInfo;
        clickRecord.lastClickInstance = wrappedInstance;
        clickRecord.lastClickPlacementId = placementId;

        ClickEvent event = new ClickEvent();
        event.subAdnId = -1;
        event.subInstanceId = -1;
        event.info = AdEventType.AD_CLICK;
        event.copyFrom(adInfo.getAdExtraInfo());
        event.placementId = placementId;
        event.instanceId = adInfo.getInstanceId();
        event.sceneName = sceneName;
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.adClickTime = adClickTime;
        event.loadTime = loadTime;
        event.bidType = adInfo.getBidType();

        if (wrappedInstance != null) {
            event.subAdnId = wrappedInstance.getAdnId();
            event.subInstanceId = wrappedInstance.getInstanceId();
        }

        AdEventReporter2.report(event);
    }

    public static void reportAdShowClick(OptAdInfoInner adInfo, String sceneName, OptAdInfoInner.WrappedInstance wrappedInstance, long breakTime, String placementId) {
        if (adInfo == null) return;

        InterruptEvent event = new InterruptEvent();
        event.subAdnId = -1;
        event.subInstanceId = -1;
        event.info = AdEventType.AD_SHOW_CLICK;
        event.copyFrom(adInfo.getAdExtraInfo());
        event.placementId = placementId;
        event.sceneName = sceneName;
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.breakTime = breakTime;
        event.bidType = adInfo.getBidType();

        if (wrappedInstance != null) {
            event.subAdnId = wrappedInstance.getAdnId();
            event.subInstanceId = wrappedInstance.getInstanceId();
        }

        AdEventReporter2.report(event);
    }

    public static void reportBannerFillRefresh(OptAdInfoInner adInfo, OptAdInfoInner.WrappedInstance wrappedInstance) {
        if (adInfo == null) return;

        ImpressionEvent event = new ImpressionEvent();
        event.subAdnId = -1;
        event.subInstanceId = -1;
        event.info = AdEventType.BANNER_FILL_REFRESH;
        event.copyFrom(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();

        if (wrappedInstance != null) {
            event.subAdnId = wrappedInstance.getAdnId();
            event.subInstanceId = wrappedInstance.getInstanceId();
        }

        AdEventReporter2.report(event);
    }

    public static void reportBannerShowRefresh(OptAdInfoInner adInfo, OptAdInfoInner.WrappedInstance wrappedInstance, String sceneName, String placementId) {
        if (adInfo == null) return;

        RevenueEvent event = new RevenueEvent();
        event.subAdnId = -1;
        event.subInstanceId = -1;
        event.info = AdEventType.BANNER_SHOW_REFRESH;
        event.copyFrom(adInfo.getAdExtraInfo());
        event.placementId = placementId;
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        // adType comes from getPlacementAdType here, while the other methods use getAdType;
        // bidType is not set in this event.
        event.adType = adInfo.getPlacementAdType();
        event.sceneName = sceneName;

        if (wrappedInstance != null) {
            event.subAdnId = wrappedInstance.getAdnId();
            event.subInstanceId = wrappedInstance.getInstanceId();
        }

        // Revenue uses the report eCPM, and currency and precision come from the same adInfo.
        double ecpm = adInfo.getReportEcpm();
        String currency = adInfo.getRealCurrency();
        int precision = adInfo.getRealPrecision();

        // eCPM is per thousand impressions, so dividing by 1000 gives one impression's revenue,
        // kept to 9 decimals with rounding mode 4 (ROUND_HALF_UP). eCPM 2.5 gives 0.0025, and eCPM
        // 0.0000004 gives 4e-10, which rounds to 0.
        event.revenue = new BigDecimal(ecpm).divide(new BigDecimal(1000), 9, 4).doubleValue();
        event.currency = currency;
        event.precision = precision;

        AdEventReporter2.report(event);
    }

    /**
     * adInfo is dereferenced with no null check, so callers must pass a non-null one.
     */
    public static void reportEnquiryPriceResult(OptAdInfoInner adInfo, long requestTime, boolean success) {
        RequestEvent event = new RequestEvent();
        event.info = AdEventType.ENQUIRY_PRICE_RESULT;
        event.copyFrom(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();

        // Only a successful enquiry reports the price; a failure reports ecpm 0.0 with status 0.
        if (success) {
            event.ecpm = adInfo.getReportEcpm();
        } else {
            event.ecpm = 0.0;
        }

        event.requestTime = requestTime;
        event.status = success ? 1 : 0;

        AdEventReporter2.report(event);
    }

    public static void reportEnquiryPriceWin(OptAdInfoInner adInfo) {
        if (adInfo == null) return;

        BaseInfoEvent event = new BaseInfoEvent();
        event.info = AdEventType.ENQUIRY_PRICE_WIN;
        event.copyFrom(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();

        AdEventReporter2.report(event);
    }

    public static void reportInstanceRequestStatus(OptAdInfoInner adInfo, long requestTime, OptAdInfoInner.WrappedInstance wrappedInstance, boolean success) {
        if (adInfo == null) return;

        LoadResultEvent event = new LoadResultEvent();
        event.subAdnId = -1;
        event.subInstanceId = -1;
        event.info = AdEventType.INSTANCE_REQUEST_STATUS;
        event.copyFrom(adInfo.getAdExtraInfo());
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();
        event.requestTime = requestTime;
        event.status = success ? 1 : 0;

        if (wrappedInstance != null) {
            event.subAdnId = wrappedInstance.getAdnId();
            event.subInstanceId = wrappedInstance.getInstanceId();
        }

        AdEventReporter2.report(event);
    }

    public static void reportPingBack(OptAdInfoInner adInfo, String sceneName, OptAdSceneType sceneType, String requestId, double ecpm, boolean dynamicFloorPrice, OptAdInfoInner.WrappedInstance wrappedInstance, String placementId) {
        if (adInfo == null) return;

        // Bids at or below 1e-10, including zero and negative values, are dropped and produce no
        // event at all.
        if (ecpm <= 1e-10) {
            return;
        }

        BidRequestEvent event = new BidRequestEvent();
        event.subAdnId = -1;
        event.subInstanceId = -1;
        // These defaults are overwritten below: sceneType always takes the argument, and
        // dynamicFloorPrice becomes 1 only when the flag is true.
        event.dynamicFloorPrice = 0;
        event.sceneType = null;
        event.info = AdEventType.PING_BACK;
        event.copyFrom(adInfo.getAdExtraInfo());
        event.placementId = placementId;
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.sceneName = sceneName;
        event.sceneType = sceneType;
        event.requestId = requestId;

        if (wrappedInstance != null) {
            event.subAdnId = wrappedInstance.getAdnId();
            event.subInstanceId = wrappedInstance.getInstanceId();
        }

        if (dynamicFloorPrice) {
            event.dynamicFloorPrice = 1;
        }

        // Same per-thousand to per-impression conversion as banner refresh, but this event gets no
        // currency or precision.
        event.revenue = new BigDecimal(ecpm).divide(new BigDecimal(1000), 9, 4).doubleValue();
        AdEventReporter2.report(event);
    }

    /**
     * Carries no ad info; the action code is stored in the event's type field alongside the
     * session id and duration.
     */
    public static void reportSession(int action, String sessionId, long duration) {
        SessionEvent event = new SessionEvent();
        event.info = AdEventType.SESSION;
        event.type = action;
        event.sessionId = sessionId;
        event.sessionDuration = duration;
        AdEventReporter2.report(event);
    }

    public static void reportShouldShow(int placementAdType, String placementId, String sceneName) {
        // Any Throwable from the config or cache lookups is printed and swallowed, so this never
        // throws. When the SDK is not initialised, or config or context is null, it returns early
        // and reports nothing.
        try {

            if (!SdkInitializer.getInstance().inited) return;

            PlacementConfig config = AdConfigManager.getInstance().config;
            Context context = SdkCore.getInstance().getAppContext();

            if (config == null || context == null) return;

            // Both stay 0 when no rule matches this placement for the current network type.
            long ruleId = 0, groupId = 0;
            AdPlacementData.AdPlacementRule rule;
            rule = config.getPlacementRule(placementId, NetworkTypeUtils.getNetworkType(context));
            if (rule != null) {
                ruleId = rule.getRuleId();
                groupId = rule.getAbtId();
            }

            int localBurst = config.localConfig;

            CacheEvent event = new CacheEvent();
            event.info = AdEventType.SHOULD_SHOW;
            event.ruleId = ruleId;
            event.abtId = groupId;
            event.placementAdType = placementAdType;
            event.localConfig = localBurst;
            event.placementId = placementId;
            event.sceneName = sceneName;

            List<?> cache = null;
            int cacheSize = 0;
            // Each branch purges invalid ads before reading the list, so cacheSize counts only
            // entries that survive removeInvalidAds. Types 1 and 8 share AdManager. Any other
            // value, for example 9, leaves cache null and cacheSize 0, and the event is still
            // reported.
            switch (placementAdType) {
                case 1:
                case 8:
                    AdManager.getInstance().removeInvalidAds();
                    cache = AdManager.getInstance().getOrCreateList(placementId);
                    cacheSize = cache.size();
                    break;
                case 2:
                    InterstitialAdCache.getInstance().removeInvalidAds();
                    cache = InterstitialAdCache.getInstance().getOrCreateList(placementId);
                    cacheSize = cache.size();
                    break;
                case 3:
                    NativeCacheManager.getInstance().removeInvalidAds();
                    cache = NativeCacheManager.getInstance().getOrCreateList(placementId);
                    cacheSize = cache.size();
                    break;
                case 4:
                    RewardCacheManager.getInstance().removeInvalidAds();
                    cache = RewardCacheManager.getInstance().getOrCreateList(placementId);
                    cacheSize = cache.size();
                    break;
                case 5:
                    AppOpenAdCache.getInstance().removeInvalidAds();
                    cache = AppOpenAdCache.getInstance().getOrCreateList(placementId);
                    cacheSize = cache.size();
                    break;
                case 6:
                    AdLoaderManager.getInstance().removeInvalidAds();
                    cache = AdLoaderManager.getInstance().getOrCreateList(placementId);
                    cacheSize = cache.size();
                    break;
                case 7:
                    AdShowManager.getInstance().removeInvalidAds();
                    cache = AdShowManager.getInstance().getOrCreateList(placementId);
                    cacheSize = cache.size();
                    break;
                case 10:
                    app.ads.loader.AdLoaderManager.getInstance().removeInvalidAds();
                    cache = app.ads.loader.AdLoaderManager.getInstance().getOrCreateList(placementId);
                    cacheSize = cache.size();
                    break;
            }

            // Only the first cached entry is used, and only when it is an AdWrapper with adInfo;
            // otherwise the event carries no ad extra info.
            if (cache != null && !cache.isEmpty() && cache.get(0) instanceof AdWrapper) {
                AdWrapper adWrapper = (AdWrapper) cache.get(0);
                if (adWrapper != null && adWrapper.adInfo != null) {
                    event.copyFrom(adWrapper.adInfo.getAdExtraInfo());
                }
            }

            event.cacheSize = cacheSize;
            // Set again after copyFrom, so the caller's placementId is the value reported even if
            // copyFrom wrote one.
            event.placementId = placementId;
            AdEventReporter2.report(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void reportShowRequest(OptAdInfoInner adInfo, String sceneName, String placementId) {
        if (adInfo == null) return;

        SceneEvent event = new SceneEvent();
        event.info = AdEventType.SHOW_REQUEST;
        event.copyFrom(adInfo.getAdExtraInfo());
        event.placementId = placementId;
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();
        event.sceneName = sceneName;

        AdEventReporter2.report(event);
    }

    public static void reportShowResult(OptAdInfoInner adInfo, OptAdInfo adView, String showScene, OptAdSceneType sceneType, long showTime, String requestId, OptAdInfoInner.WrappedInstance instance, boolean success, String placementId) {
        if (adInfo == null) return;

        ShowResultEvent event = new ShowResultEvent();
        event.subAdnId = -1;
        event.subInstanceId = -1;
        event.info = AdEventType.SHOW_RESULT;
        event.copyFrom(adInfo.getAdExtraInfo());
        event.placementId = placementId;
        event.instanceId = adInfo.getInstanceId();
        event.adnId = adInfo.getPlatformId();
        event.adType = adInfo.getAdType();
        event.bidType = adInfo.getBidType();
        event.sceneName = showScene;
        event.sceneType = sceneType;
        event.showTime = showTime;
        event.status = success ? 1 : 0;
        event.requestId = requestId;

        if (instance != null) {
            event.subAdnId = instance.getAdnId();
            event.subInstanceId = instance.getInstanceId();
        }

        // adView must be non-null. Revenue here uses adView's eCPM, while currency and precision
        // come from adInfo.
        double ecpm = adView.getEcpm();
        String currencyType = adInfo.getRealCurrency();
        int precision = adInfo.getRealPrecision();
        event.revenue = new BigDecimal(ecpm).divide(new BigDecimal(1000), 9, 4).doubleValue();
        event.currency = currencyType;
        event.precision = precision;
        AdEventReporter2.report(event);
    }

    public static void reportWaterfallRequestResult(long requestTime, boolean success, AdExtraInfo adExtraInfo) {
        SimpleRequestEvent event = new SimpleRequestEvent();
        event.info = AdEventType.WATERFALL_REQUEST_RESULT;
        // adExtraInfo is passed straight to copyFrom; this event carries no ad or instance ids.
        event.copyFrom(adExtraInfo);
        event.requestTime = requestTime;
        event.status = success ? 1 : 0;
        AdEventReporter2.report(event);
    }
}
