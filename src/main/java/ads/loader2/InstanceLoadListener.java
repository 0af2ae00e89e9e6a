/*
 * Per-load callback that AdLoader2.loadInstance attaches to each wrapper it creates. It keeps the
 * ad, the start time, the shared adList and loadInstance's three flags so a result can be fed into
 * AdLoader2.handleAdResult. onAdRewarded takes the success path and onAdError the failure path.
 * onAdImpression, onAdFailed and onAdShown can post loadAd(true) to the main thread when the
 * loader is started with autoRefresh on, depending on platform and ad type; onAdClosed puts the
 * wrapper back into the cache.
 */
package ads.loader2;

import android.content.Context;


import com.jalvator.ads.ad.data.OptAdInfoInner;

import java.util.ArrayList;

import callback.BidCallback;
import app.bidding.BidLossParams;
import app.bidding.BidResult;
import ad.listener.AdLoadListener;
import sdk.core.SdkCore;
import async.main.MainPoster;
import ads2.AdEventReporter;
import app.ads.wrappers.AdWrapper;

/**
 * 实例加载监听器
 * 处理广告实例的加载结果回调
 */
public final class InstanceLoadListener implements AdLoadListener {

    public final AdLoader2 loader;
    public final OptAdInfoInner adInfo;
    /**
     * Taken just before the wrapper was created; onAdRewarded and onAdError subtract it from the
     * current time to get the reported elapsed time.
     */
    public final long startTime;
    public final Context context;
    public final AdWrapper wrapper;
    /**
     * The same list object that loadInstance walks; while this ad is still at index 0, index 1 is
     * the next candidate.
     */
    public final ArrayList adList;
    /**
     * Holds loadInstance's checkCache flag and passes it back to handleAdResult.
     */
    public final boolean isRetry;
    public final boolean isBidding;
    /**
     * Holds loadInstance's isFallback flag; when it is true, releaseLatch ignores this result.
     */
    public final boolean isFinal;

    public InstanceLoadListener(AdLoader2 loader, OptAdInfoInner adInfo, long startTime,
                          Context context, AdWrapper wrapper, ArrayList adList,
                          boolean isRetry, boolean isBidding, boolean isFinal) {
        this.loader = loader;
        this.adInfo = adInfo;
        this.startTime = startTime;
        this.context = context;
        this.wrapper = wrapper;
        this.adList = adList;
        this.isRetry = isRetry;
        this.isBidding = isBidding;
        this.isFinal = isFinal;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onRevenueReported(final double revenue) {
    }

    @Override
    public final void onPriceChanged(final double price) {
    }

    /**
     * Only platform 20 with ad type 4 posts a reload, and the check uses the passed info rather
     * than the stored adInfo.
     */
    @Override
    public final void onAdImpression(final OptAdInfoInner info) {
        if (loader.autoRefresh && loader.started && info.getPlatformId() == 20) {
            if (info.getAdType() == 4) {
                MainPoster.getInstance().post(() -> loader.loadAd(true));
            }
        }
    }

    /**
     * With a bid response, notifyWin(instance) is sent in both branches; without one,
     * reportEnquiryPriceWin is sent for platforms SdkCore accepts. A null instance does nothing at
     * all here.
     */
    @Override
    public final void onAdFailed(OptAdInfoInner instance) {
        if (instance != null && loader.autoRefresh && loader.started && instance.getPlatformId() == 22) {
            MainPoster.getInstance().post(() -> loader.loadAd(true));
        }

        if (instance != null) {
            BidResult result = instance.getBidInfo();
            if (result != null && result.bidResponse != null) {
                if (adList.size() > 1) {
                    BidCallback bidCallback = result.bidResponse;
                    OptAdInfoInner next = (OptAdInfoInner) adList.get(1);
                    bidCallback.notifyWin(instance);
                } else {
                    result.bidResponse.notifyWin(instance);
                }
            } else {
                SdkCore sdkCoreImpl = SdkCore.getInstance();
                int platformId = instance.getPlatformId();
                if (sdkCoreImpl.isSupportedCode(platformId)) {
                    AdEventReporter.reportEnquiryPriceWin(instance);
                }
            }
        }
    }

    /**
     * Platform 22 always posts a reload and platform 20 does so only for ad type 4; the early
     * return skips only the platform 20 branch because it comes last.
     */
    @Override
    public final void onAdShown(final OptAdInfoInner info) {
        if (loader.autoRefresh && loader.started && info.getPlatformId() == 22) {
            MainPoster.getInstance().post(() -> loader.loadAd(true));
        }
        if (loader.autoRefresh && loader.started && info.getPlatformId() == 20) {
            if (info.getAdType() != 4) {
                return;
            }
            MainPoster.getInstance().post(() -> loader.loadAd(true));
        }
    }

    /**
     * A load success that came with no load pending (ActualAd reports it through
     * AdEventForwarder.onAdShown): the wrapper goes back into the placement's cache.
     */
    @Override
    public final void onAdClosed() {
        loader.getAdCache().addAd(loader.placementId, wrapper);
    }


    /**
     * Success path: supported platforms report the elapsed time with result true, then
     * handleAdResult caches the wrapper and releases this load's latch unless it is the floor.
     */
    @Override
    public final void onAdRewarded(OptAdInfoInner instance) {
        SdkCore sdkCoreImpl = SdkCore.getInstance();
        int platformId = instance.getPlatformId();
        if (sdkCoreImpl.isSupportedCode(platformId)) {
            long currentTimeMillis = System.currentTimeMillis();
            long cycleTime = currentTimeMillis - startTime;
            AdEventReporter.reportEnquiryPriceResult(adInfo, cycleTime, true);
        }
        AdLoader2.handleAdResult(loader, context, instance, wrapper, adList, true,
                isRetry, 0, 0, "", isBidding, isFinal);
    }

    /**
     * Reports the elapsed time for supported platforms. A bid loss is sent for every code except
     * -2009, naming the next ad as the winner. adList still holds this ad at index 0 here,
     * because handleAdResult removes it only afterwards.
     */
    @Override
    public final void onAdError(int code, int subCode, String error) {
        SdkCore sdkCoreImpl = SdkCore.getInstance();
        OptAdInfoInner optAdInfoInner = adInfo;
        int platformId = optAdInfoInner.getPlatformId();
        if (sdkCoreImpl.isSupportedCode(platformId)) {
            long currentTimeMillis = System.currentTimeMillis();
            long cycleTime = currentTimeMillis - startTime;
            AdEventReporter.reportEnquiryPriceResult(optAdInfoInner, cycleTime, false);
        }

        BidResult result = optAdInfoInner.getBidInfo();
        if (result != null) {
            BidCallback bidCallback = result.bidResponse;
            if (bidCallback != null && code != -2009) {
                if (adList.size() > 1) {
                    bidCallback.notifyLoss(optAdInfoInner, (OptAdInfoInner) adList.get(1),
                            BidLossParams.AD_LOAD_FAIL);
                } else {
                    bidCallback.notifyLoss(optAdInfoInner, null, BidLossParams.AD_LOAD_FAIL);
                }
            }
        }

        // Passes a null wrapper, which the failure path of handleLoadResult does not use; a -2009
        // code is then queued in noFillAds.
        AdLoader2.handleAdResult(loader, context, optAdInfoInner, null, adList, false,
                isRetry, code, subCode, error, isBidding, isFinal);
    }
}
