/*
 * Relays NativeLoadParams callbacks to an ActualAdNative, each as one call with the arguments
 * unchanged. Unlike the banner relay it keeps no counters, so every load, failure and show
 * callback reaches the ad each time it fires. onAdLoadedCallback alone is not a straight call: it
 * hands the ad itself to the ad's own callback.
 */
package ad.relay;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optActualAd.impl.NativeLoadParams;

import adcallback.AdListener2;
import ads.param.AdPaidInfo;

public final class NativeForwarder implements NativeLoadParams {

    public final ActualAdNative nativeAd;

    public NativeForwarder(ActualAdNative nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdReady() {
        this.nativeAd.onAdClicked();
    }

    @Override
    public final void onAdImpression() {
        this.nativeAd.releaseStrategyData();
    }

    @Override
    public final void onAdShow(AdPaidInfo adPaidInfo) {
        this.nativeAd.onAdmobEcpmReceived(adPaidInfo);
    }

    @Override
    public final void onAdClicked2() {
        this.nativeAd.notifyAdExpired();
    }

    @Override
    public final void onRevenue(double revenue) {
        this.nativeAd.notifyBidPrice(revenue);
    }

    @Override
    public final void onCost(double cost) {
        this.nativeAd.notifyAdPrice(cost);
    }

    @Override
    public final void onPrice(double price) {
        this.nativeAd.setAdEcpm(price);
    }

    @Override
    public final void onAdEvent(int type, int subType, String msg) {
        this.nativeAd.onShowFailed(type, subType, msg);
    }

    @Override
    public final void onAdDisplayed(int subtype) {
        // Reports load success on every call; a repeated fill is not turned into a refresh report.
        this.nativeAd.onLoadSuccessWithSub(subtype);
    }

    @Override
    public final void onAdDismissed() {
        this.nativeAd.notifyReady();
    }

    @Override
    public final void onAdRequest(AdPaidInfo paidInfo) {
        this.nativeAd.reportEcpm(paidInfo);
    }

    @Override
    public final void onAdFailed(int errorCode, int subCode, String errorMsg) {
        // Every failure is passed on, and no error code destroys the ad here.
        this.nativeAd.onLoadFailed(errorCode, subCode, errorMsg);
    }

    @Override
    public final void onAdLoaded() {
        this.nativeAd.onLoadSuccess();
    }

    @Override
    public final void onAdClosed() {
        this.nativeAd.onAdClosed();
    }

    @Override
    public final void onAdPrepared(int subtype) {
        this.nativeAd.onReward(subtype);
    }

    @Override
    public final void onAdStatus(int status, int subStatus) {
        this.nativeAd.onRewardWithInstance(status, subStatus);
    }

    @Override
    public final void onAdErrorCode(int errCode) {
        this.nativeAd.onAdClickedWithSub(errCode);
    }

    @Override
    public final void onAdRewarded() {
        this.nativeAd.onShowSuccess();
    }

    @Override
    public final void onAdLoadedCallback() {
        ActualAd item = this.nativeAd;
        // callback may be null, and then the loaded event is dropped.
        AdListener2 listener = item.callback;
        if (listener != null) {
            // The listener receives the ActualAdNative itself as the loaded item.
            listener.onAdLoaded(item);
        }

    }

    @Override
    public final void onAdProgress(int instanceId) {
        // Show success is reported on each call; there is no first-show check.
        this.nativeAd.onShowSuccessWithSub(instanceId);
    }
}
