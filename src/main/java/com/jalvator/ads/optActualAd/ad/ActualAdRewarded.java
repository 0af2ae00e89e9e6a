/*
 * Wraps a SplashAdapter for the rewarded slot, using the common load, expiry and teardown cycle.
 * fillExtraArgs checks the platform, creates the adapter through AdapterCache with an
 * InterstitialAdWrapper listener, and loads from bid info or from params with CPM args added. The
 * rewardedAd field is shared by isExpired and destroy. Expiry is widened by the adapter's
 * isSupportCache flag, and forceClose is always false.
 */
package com.jalvator.ads.optActualAd.ad;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import java.util.HashMap;

import ad.relay.AdapterCache;

import app.ads2.InterstitialAdWrapper;

import ads.config.OptAdManager;

import adcallback.AdListener2;

public class ActualAdRewarded extends ActualAd {

    public SplashAdapter<?> rewardedAd;

    /**
     * The format goes straight to the base class.
     */
    public ActualAdRewarded(int format, int platformId, String key, AdListener2 showAdListener) {
        super(format, platformId, key, showAdListener);
    }

    @Override
    @Keep
    public void destroy() {
        try {
            if (rewardedAd != null) {
                rewardedAd.loadAd();

                rewardedAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showListener = null;
    }

    @Override
    public final boolean isExpired() {
        boolean isExpired = super.isExpired();
        // Release happens only on base expiry, before destroy drops the reference.
        if (isExpired && rewardedAd != null) {
            rewardedAd.release();
        }

        if (rewardedAd == null) {
            destroy();
            return true;
        }

        // An adapter reporting isSupportCache true counts as expired even if the base check
        // passed.
        isExpired = isExpired || rewardedAd.isSupportCache();
        if (isExpired){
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
            onLoadFailed(-2004, 0, "load rewarded, platform no init " + "platformId = " + platformId);
            return;
        }

        InterstitialAdWrapper eventListener = new InterstitialAdWrapper(this);

        BaseActualAdAdapter adapter = AdapterCache.getAdapter(platformId);

        if (adapter == null) {
            onLoadFailed(-2007, 0, "load rewarded, platform no find " + "platformId = " + platformId);
            return;
        }

        try {
            // If the factory returns null, the platformId write throws inside the try and the load
            // fails with -2006.
            rewardedAd = adapter.createRewarded(eventListener);
            rewardedAd.platformId = platformId;
            if (getBidInfo() != null) {
                // The bid path skips CPM args and the params map.
                rewardedAd.fillAd(positionKey, getBidInfo());
                return;
            }

            putCpmArgs(paramsHashMap);

            rewardedAd.setParams(positionKey, paramsHashMap);

        } catch (Throwable e) {
            e.printStackTrace();
            onLoadFailed(-2006, 0, "load rewarded exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }

    }

}
