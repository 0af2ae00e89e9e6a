/*
 * Callbacks through which an adapter reports loading, display, reward, dismissal, errors and
 * price, revenue and cost. BaseAdapter's report methods forward to some of them and skip the call
 * when its listener is null.
 */
package com.jalvator.ads.optActualAd.impl;

import ads.param.AdPaidInfo;

public interface AdEventListener {
    void onAdReady();

    void onAdDisplayed(int state);

    void onAdImpression();

    void onAdFailed(int code, int subcode, String str);

    void onAdLoaded();

    void onAdShow(AdPaidInfo info);

    void onAdRequest(AdPaidInfo info);

    void onAdClicked2();

    void onAdEvent(int adEvent, int code, String str);

    void onAdStatus(int adStatus, int code);

    void onAdProgress(int progress);

    void onAdRewarded();

    void onAdDismissed();

    void onAdClosed();

    void onAdPrepared(int state);

    void onAdErrorCode(int adErrorCode);

    void onPrice(double amount);

    void onRevenue(double amount);

    void onCost(double amount);


}
