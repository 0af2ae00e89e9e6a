/*
 * Relays AdEventListener callbacks to an ActualAdBanner, most of them as a single call to one
 * banner method. Load results come through onAdDisplayed, onAdLoaded and onAdFailed, which share
 * showCount and errorCount. Only the first of these reports load success or failure; later fills
 * are only reported as banner fill refreshes. Show results come through onAdRewarded and
 * onAdProgress, counted by refreshCount. The first reports show success; later ones record a new
 * show time, notify the render listener and report a show refresh.
 */
package ad.relay;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import adcallback.AdListener2;
import adcallback.ExtendedAdListener;
import ads.param.AdPaidInfo;
import ads2.AdEventReporter;

public final class BannerForwarder implements AdEventListener {

    /**
     * Counts fill callbacks from onAdDisplayed and onAdLoaded; together with errorCount it tells
     * the first load result from later refreshes.
     */
    public int showCount;
    /**
     * Counts onAdFailed calls, so after one failure a later fill is a refresh: onAdFailed then
     * onAdLoaded gives errorCount 1, and onAdLoaded reports a fill refresh instead of load
     * success.
     */
    public int errorCount;
    /**
     * Counts show callbacks independently of the load counters, so the first show is reported as
     * success even after refreshed fills.
     */
    public int refreshCount;
    public final ActualAdBanner banner;

    public BannerForwarder(ActualAdBanner banner) {
        this.banner = banner;
        this.showCount = 0;
        this.errorCount = 0;
        this.refreshCount = 0;
    }

    @Override
    public final void onAdReady() {
        // Each single-call callback passes its arguments unchanged to the banner method it calls.
        this.banner.onAdClicked();
    }

    @Override
    public final void onAdImpression() {
        this.banner.releaseStrategyData();
    }

    @Override
    public final void onAdShow(AdPaidInfo adPaidInfo) {
        this.banner.onAdmobEcpmReceived(adPaidInfo);
    }

    @Override
    public final void onAdClicked2() {
        this.banner.notifyAdExpired();
    }

    @Override
    public final void onRevenue(double revenue) {
        this.banner.notifyBidPrice(revenue);
    }

    @Override
    public final void onCost(double cost) {
        this.banner.notifyAdPrice(cost);
    }

    @Override
    public final void onPrice(double price) {
        this.banner.setAdEcpm(price);
    }

    @Override
    public final void onAdEvent(int type, int subType, String msg) {
        this.banner.onShowFailed(type, subType, msg);
    }

    @Override
    public final void onAdDisplayed(int subtype) {
        if (this.showCount == 0 && this.errorCount == 0) {
            this.banner.onLoadSuccessWithSub(subtype);
        } else {
            // later fills are banner refreshes: only report them
            ActualAd bannerAd = this.banner;
            // The refresh report runs under the banner's monitor, the same lock the show-refresh
            // branches hold.
            synchronized (bannerAd) {
                if (bannerAd.adInfo != null) {
                    // The wrapped instance for subtype goes into the report, whereas onAdLoaded
                    // reports null.
                    OptAdInfoInner.WrappedInstance instance = bannerAd.getWrappedInstance(subtype);
                    AdEventReporter.reportBannerFillRefresh(bannerAd.adInfo, instance);
                }
                System.nanoTime();
            }
        }
        this.showCount++;
    }

    @Override
    public final void onAdDismissed() {
        this.banner.notifyReady();
    }

    @Override
    public final void onAdRequest(AdPaidInfo paidInfo) {
        this.banner.reportEcpm(paidInfo);
    }

    @Override
    public final void onAdFailed(int errorCode, int subCode, String errorMsg) {
        // A failure after any earlier fill or failure is not passed to the banner.
        if (this.showCount == 0 && this.errorCount == 0) {
            ActualAdBanner bannerAd = this.banner;
            bannerAd.onLoadFailed(errorCode, subCode, errorMsg);
            // Error code -1001 also destroys the banner, but only on the first result; later
            // failures are just counted.
            if (errorCode == -1001) {
                bannerAd.destroy();
            }
        }
        this.errorCount++;
    }

    @Override
    public final void onAdLoaded() {
        if (this.showCount == 0 && this.errorCount == 0) {
            this.banner.onLoadSuccess();
        } else {
            // later fills are banner refreshes: only report them
            ActualAd bannerAd = this.banner;
            synchronized (bannerAd) {
                OptAdInfoInner adInfo = bannerAd.adInfo;
                if (adInfo != null) {
                    AdEventReporter.reportBannerFillRefresh(adInfo, null);
                }
                System.nanoTime();
            }
        }
        this.showCount++;
    }

    @Override
    public final void onAdClosed() {
        this.banner.onAdClosed();
    }

    @Override
    public final void onAdPrepared(int subtype) {
        this.banner.onReward(subtype);
    }

    @Override
    public final void onAdStatus(int status, int subStatus) {
        this.banner.onRewardWithInstance(status, subStatus);
    }

    @Override
    public final void onAdErrorCode(int errCode) {
        this.banner.onAdClickedWithSub(errCode);
    }

    @Override
    public final void onAdRewarded() {
        // refreshCount 0 means the first show; every later call is a refresh.
        if (this.refreshCount == 0) {
            this.banner.onShowSuccess();
        } else {
            // later shows are banner refreshes
            ActualAd bannerAd = this.banner;
            synchronized (bannerAd) {
                // The show time is reset before the listener reads the ad info, inside the same
                // lock.
                bannerAd.showTimeNanos = System.nanoTime();
                OptAdShowListener showListener = bannerAd.showListener;
                if (showListener instanceof OptAdRenderShowListener) {
                    ((OptAdRenderShowListener) showListener).onAdRefresh(bannerAd.optAdInfo);
                }
                OptAdInfoInner adInfo = bannerAd.adInfo;
                if (adInfo != null) {
                    // onAdRewarded reports no wrapped instance, while onAdProgress looks one up by
                    // instanceId.
                    AdEventReporter.reportBannerShowRefresh(adInfo, null, bannerAd.positionId, bannerAd.extraData);
                }
                System.nanoTime();
            }
            // The callback is read after the lock is released. Only an ExtendedAdListener hears
            // about refreshes; a plain AdListener2 does not.
            AdListener2 callback = this.banner.callback;
            if (callback instanceof ExtendedAdListener) {
                ((ExtendedAdListener) callback).onAdReady();
            }
        }
        this.refreshCount++;
    }

    @Override
    public final void onAdProgress(int instanceId) {
        if (this.refreshCount == 0) {
            this.banner.onShowSuccessWithSub(instanceId);
        } else {
            // later shows are banner refreshes
            ActualAd bannerAd = this.banner;
            synchronized (bannerAd) {
                // The show time is reset before the listener reads the ad info, inside the same
                // lock.
                bannerAd.showTimeNanos = System.nanoTime();
                OptAdShowListener showListener = bannerAd.showListener;
                if (showListener instanceof OptAdRenderShowListener) {
                    ((OptAdRenderShowListener) showListener).onAdRefresh(bannerAd.optAdInfo);
                }
                if (bannerAd.adInfo != null) {
                    OptAdInfoInner.WrappedInstance instance = bannerAd.getWrappedInstance(instanceId);
                    AdEventReporter.reportBannerShowRefresh(bannerAd.adInfo, instance, bannerAd.positionId, bannerAd.extraData);
                }
                System.nanoTime();
            }
            AdListener2 callback = this.banner.callback;
            if (callback instanceof ExtendedAdListener) {
                ((ExtendedAdListener) callback).onAdReady();
            }
        }
        this.refreshCount++;
    }
}
