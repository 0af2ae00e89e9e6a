/*
 * Per-request listener that the waterfall loader attaches to one ad load, carrying that request's
 * ad info, start time, bid wrapper, candidate list and cache and preload flags. onAdRewarded and
 * onAdError report the price-enquiry result for supported platforms, send bid loss notices on
 * errors, and pass the outcome to WaterfallLoader.onLoadResult. Shown, impression and failure
 * events from certain platforms post a new load round to the main thread when the loader is ready
 * and started. Closing removes the bid wrapper from the ad store.
 */
package ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import app.ads.wrappers.AdWrapper;
import app.bidding.BidLossParams;
import app.bidding.BidResult;
import ad.listener.AdLoadListener;
import ads2.AdEventReporter;
import sdk.core.SdkCore;
import async.main.MainPoster;
import callback.BidCallback;

import java.util.List;

public final class PlacementAdListener implements AdLoadListener {

    public final WaterfallLoader loader;
    public final OptAdInfoInner adInfo;
    /**
     * This is the request start in System.currentTimeMillis milliseconds, subtracted from the
     * current time to get the enquiry duration.
     */
    public final long startTime;
    public final Context context;
    public final AdWrapper bidItem;
    public final List adList;
    public final boolean fromCache;
    public final boolean preload;

    public PlacementAdListener(WaterfallLoader loader, OptAdInfoInner adInfo, long startTime, Context context, AdWrapper bidItem, List adList, boolean fromCache, boolean preload) {
        this.loader = loader;
        this.adInfo = adInfo;
        this.startTime = startTime;
        this.context = context;
        this.bidItem = bidItem;
        this.adList = adList;
        this.fromCache = fromCache;
        this.preload = preload;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onRevenueReported(double revenue) {
    }

    @Override
    public final void onPriceChanged(double weightedEcpm) {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
        WaterfallLoader loader = this.loader;
        // Closing removes this request's bid wrapper from the loader's ad store.
        loader.getAdStore().removeAd(bidItem);
    }

    @Override
    public final void onAdShown(OptAdInfoInner info) {
        WaterfallLoader loader = this.loader;
        // A shown event from platform 20 with ad type 4 starts another round, posted to the main
        // thread through MainPoster.
        if (loader.ready && loader.started && info.getPlatformId() == 20 && info.getAdType() == 4) {
            MainPoster.getInstance().post(() -> {
                loader.load(true);
            });
        }

    }

    @Override
    public final void onAdFailed(OptAdInfoInner info) {
        WaterfallLoader loader = this.loader;
        // For platform 22 a new round is started, on the main thread.
        if (info != null && loader.ready && loader.started && info.getPlatformId() == 22) {
            MainPoster.getInstance().post(() -> {
                loader.load(true);
            });
        }

        BidResult bidInfo;
        // The assignment inside the condition reads the bid info once, and a win notice is sent
        // only when it has a bid response.
        if (info != null && (bidInfo = info.getBidInfo()) != null && bidInfo.bidResponse != null) {
            if (adList.size() > 1) {
                bidInfo.bidResponse.notifyWin(info);
            } else {
                bidInfo.bidResponse.notifyWin(info);
            }

            // Bid ads with a response, and non-bid ads from supported platforms, are both reported
            // as a price-enquiry win.
            AdEventReporter.reportEnquiryPriceWin(info);
        } else if (info != null && SdkCore.getInstance().isSupportedCode(info.getPlatformId())) {
            AdEventReporter.reportEnquiryPriceWin(info);
        }
    }

    @Override
    public final void onAdRewarded(OptAdInfoInner info) {
        if (SdkCore.getInstance().isSupportedCode(info.getPlatformId())) {
            // Example: a start of 1000 and a current time of 1450 give a duration of 450 ms.
            long reqDuration = System.currentTimeMillis() - startTime;
            AdEventReporter.reportEnquiryPriceResult(adInfo, reqDuration, true);
        }

        // Reported as a success with code 0, sub code 0 and an empty message, and with the bid
        // wrapper passed along.
        WaterfallLoader.onLoadResult(loader, context, info, bidItem, adList, true, fromCache, 0, 0, "", preload);
    }

    @Override
    public final void onAdError(int code, int subCode, String errorMsg) {
        SdkCore core = SdkCore.getInstance();
        OptAdInfoInner baseAdData = this.adInfo;
        // The duration is reported against this request's stored ad info, not against info from a
        // callback.
        if (core.isSupportedCode(baseAdData.getPlatformId())) {
            long reqDuration = System.currentTimeMillis() - startTime;
            AdEventReporter.reportEnquiryPriceResult(baseAdData, reqDuration, false);
        }

        BidResult bidInfo = baseAdData.getBidInfo();

        if (bidInfo != null) {
            BidCallback callback = bidInfo.bidResponse;
            // Code -2009 sends no loss notice; adList still starts with this ad, so the entry after
            // it, if any, is passed along with the loss.
            if (callback != null && code != -2009) {
                if (adList.size() > 1) {
                    callback.notifyLoss(baseAdData, (OptAdInfoInner)adList.get(1), BidLossParams.AD_LOAD_FAIL);
                } else {
                    callback.notifyLoss(baseAdData, null, BidLossParams.AD_LOAD_FAIL);
                }
            }
        }

        // The failure result passes no bid wrapper and forwards the raw code, sub code and
        // message.
        WaterfallLoader.onLoadResult(loader, context, baseAdData, null, adList, false, fromCache, code, subCode, errorMsg, preload);
    }

    @Override
    public final void onAdImpression(OptAdInfoInner info) {
        WaterfallLoader loader = this.loader;
        if (loader.ready && loader.started && info.getPlatformId() == 22) {
            MainPoster.getInstance().post(() -> {
                loader.load(true);
            });
        }

        // This check is independent of the platform 22 check above, and each posts its own load
        // when it matches.
        if (loader.ready && loader.started && info.getPlatformId() == 20 && info.getAdType() == 4) {
            MainPoster.getInstance().post(() -> {
                loader.load(true);
            });
        }

    }
}
