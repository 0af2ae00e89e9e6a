/*
 * Callbacks an ad load reports through: load, revenue and price changes, click and close, show,
 * fail, reward and impression with the ad's info, and an error with code, sub-code and message.
 */
package ad.listener;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/**
 * 广告监听接口
 */
public interface AdLoadListener {

    void onAdLoaded();

    void onRevenueReported(double revenue);

    void onPriceChanged(double price);

    void onAdClicked();

    void onAdClosed();

    void onAdShown(OptAdInfoInner optAdInfoInner);

    void onAdFailed(OptAdInfoInner optAdInfoInner);

    void onAdRewarded(OptAdInfoInner optAdInfoInner);

    void onAdError(int errorCode,int errorSubCode,String error);

    void onAdImpression(OptAdInfoInner optAdInfoInner);
}
