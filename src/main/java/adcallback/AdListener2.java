/*
 * Declares the callbacks an ad reports through: loading, bidding and status, clicks, shows and
 * dismissals, cost, revenue and price, auction win or loss, paid data and reports.
 */
package adcallback;

import com.jalvator.ads.optActualAd.ad.ActualAd;

import ads.param.AdPaidInfo;

public interface AdListener2 {

    void onAdLoaded(ActualAd ad);
    /**
     * onAdLoadFailed reports a failure without the ad; onAdFailed carries the same codes and
     * message together with the ad.
     */
    void onAdLoadFailed(int errorCode, int reason, int intErrorCode, String errorMessage);

    void onAdBidReady(int status, ActualAd ad);
    void onAdStatus(int status, ActualAd ad);

    void onAdClicked2();
    void onAdShown();
    void onAdDismissed2();

    void onCost(double cost);
    void onRevenue(double revenue);
    void onPriceChanged(double bidPrice);
    void onAdWin(int reason, ActualAd ad);
    void onAdLose(int reason, int intReason, ActualAd ad);

    void onAdDataUpdated(AdPaidInfo adPaidInfo, ActualAd ad);
    void onAdReport(int type, int code, ActualAd ad);

    void onAdFailed(int errorCode, int reason, int intErrorCode, String errorMessage, ActualAd ad);
    void onAdDismissed();

}
