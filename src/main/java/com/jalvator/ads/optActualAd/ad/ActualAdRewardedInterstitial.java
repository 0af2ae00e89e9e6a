/*
 * Wraps a rewarded-interstitial adapter that is handled as a RewardedInterstitialAdapter.
 * fillExtraArgs creates it through AdapterCache with an InterstitialAdWrapper listener. On the bid
 * path it fills from the bid; otherwise it sets the ad unit id and posts a RewardedLoadTask to the
 * adapter's own handler. destroy clears the adapter's ad field and the wrapper's references
 * without calling release. Only the base check or a missing adapter makes isExpired return true.
 */
package com.jalvator.ads.optActualAd.ad;

import app.ads.RewardedLoadTask;
import app.ads.RewardedInterstitialAdapter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.RewardedInterstitialActualAd;

import app.ads2.InterstitialAdWrapper;

import java.util.HashMap;

import ad.relay.AdapterCache;

import app.support.AdHelper;

import ads.config.OptAdManager;

import adcallback.AdListener2;

public class ActualAdRewardedInterstitial extends ActualAd {

    public RewardedInterstitialActualAd<?> rewardedInterstitialAd;

    public ActualAdRewardedInterstitial(int format, int platformId, String key, AdListener2 adCallback) {
        super(format, platformId, key, adCallback);
    }

    @Keep
    @Override
    public void destroy() {
        try {
            if (rewardedInterstitialAd != null){
                // destroy relies on the adapter being a RewardedInterstitialAdapter to reach its
                // ad field. A cast failure lands in the catch below.
                RewardedInterstitialAdapter adapterImpl = (RewardedInterstitialAdapter) rewardedInterstitialAd;
                if (adapterImpl.ad != null) {
                    adapterImpl.ad = null;
                }
                rewardedInterstitialAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showListener = null;
    }

    @Override
    public final boolean isExpired() {
        // No release call and no adapter flag here; expiry comes only from the base check or a
        // null adapter.
        boolean isExpired = super.isExpired();

        if (rewardedInterstitialAd == null) {
            destroy();
            return true;
        }

        if (isExpired) {
            destroy();
        }

        return isExpired;
    }

    @Override
    public final boolean forceClose() {
        return false;
    }

    @Override
    public final void fillExtraArgs(@NonNull HashMap<String, Object> paramsHashMap) {
        OptAdManager adManager = OptAdManager.getInstance();
        int platformId = this.platformId;
        boolean platformInitialized = adManager.isPlatformInitialized(platformId);

        if (!platformInitialized) {
            onLoadFailed(-2004, 0, "load rewarded Interstitial, platform no init " + "platformId = " + platformId);
            return;
        }

        InterstitialAdWrapper eventListener = new InterstitialAdWrapper(this);

        BaseActualAdAdapter adapter = AdapterCache.getAdapter(platformId);

        if (adapter == null) {
            // A missing factory reports -2004 here, the same code used for an uninitialized
            // platform.
            onLoadFailed(-2004, 0, "load rewarded Interstitial, platform no find " + "platformId = " + platformId);
            return;
        }

        try {
            rewardedInterstitialAd = adapter.createRewardedInterstitial(eventListener);
            rewardedInterstitialAd.platformId = platformId;
            if (getBidInfo() != null) {
                // The bid path returns before any ad unit id is set or load task posted.
                rewardedInterstitialAd.fillAd(positionKey, getBidInfo());
                return;
            }


            putCpmArgs(paramsHashMap);

            // The cast sits inside the try, so a different adapter type ends the load with -2006.
            RewardedInterstitialAdapter adapterImpl = (RewardedInterstitialAdapter) rewardedInterstitialAd;
            // in test mode the public sample unit id replaces the position key
            if (AdHelper.isTestModeAdnId(adapterImpl.platformId)) {
                adapterImpl.adUnitId = "ca-app-pub-3940256099942544/5354046379";
            } else {
                adapterImpl.adUnitId = positionKey;
            }
            // Loading runs later on the adapter's handler. Failures inside RewardedLoadTask happen
            // outside this try and are not reported as -2006 here.
            adapterImpl.handler.post(new RewardedLoadTask(adapterImpl, paramsHashMap));

        } catch (Throwable e) {
            e.printStackTrace();
            onLoadFailed(-2006, 0, "load rewarded Interstitial exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }
    }
}
