/*
 * Each callback gets the OptAdInfo of the ad it concerns; onAdShowFailed also gets the error and
 * onAdReward a count.
 */
package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;

/**
 * Show callbacks of a full-screen ad.
 */
public interface OptAdShowListener {
    void onAdShowSuccess(OptAdInfo info);

    void onAdShowFailed(OptAdInfo info, OptAdError error);

    void onAdClicked(OptAdInfo info);

    void onAdClose(OptAdInfo info);

    void onAdReward(OptAdInfo info, int count);

    void onAdmobPingBack(OptAdInfo info);
}
