/*
 * Wraps a RewardedVideoAdapter for the interstitial slot. fillExtraArgs checks the platform,
 * creates the adapter through AdapterCache with an InterstitialAdWrapper listener, and loads
 * either from bid info or from params with CPM args added. isExpired and destroy share the
 * interstitialAd field, and destroy also clears the show listener. forceClose reports the
 * adapter's isSupportCache flag.
 */
package com.jalvator.ads.optActualAd.ad;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.RewardedVideoAdapter;

import app.ads2.InterstitialAdWrapper;

import java.util.HashMap;

import ad.relay.AdapterCache;

import ads.config.OptAdManager;

import adcallback.AdListener2;

public class ActualAdInterstitial extends ActualAd {

    public RewardedVideoAdapter<?> interstitialAd;

    /**
     * The format is passed straight to the base class unchanged.
     */
    public ActualAdInterstitial(int format, int platformId, String key, AdListener2 showAdListener) {
        super(format, platformId, key, showAdListener);
    }

    @Override
    @Keep
    public void destroy() {
        try {
            if (interstitialAd != null) {
                interstitialAd.loadAd();

                interstitialAd = null;
            }
        } catch (Exception e) {
            // Printed and swallowed, so the show listener is still cleared.
            e.printStackTrace();
        }

        showListener = null;
    }

    @Override
    public final boolean isExpired() {
        // The adapter is released only when the base check reports expiry.
        boolean isExpired = super.isExpired();
        if (isExpired && interstitialAd != null) {
            interstitialAd.release();
        }

        if (interstitialAd == null) {
            destroy();
            return true;
        }

        // An adapter reporting isSupportPreload true is treated as expired, and destroy runs.
        isExpired = isExpired || interstitialAd.isSupportPreload();
        if (isExpired){
            destroy();
        }

        return isExpired;
    }

    @Override
    public final boolean forceClose() {
        if (interstitialAd != null) {
            // Without an adapter this is false.
            return interstitialAd.isSupportCache();
        }
        return false;
    }

    @Override
    public final void fillExtraArgs(@NonNull HashMap<String, Object> paramsHashMap) {

        OptAdManager adManager = OptAdManager.getInstance();
        int platformId = this.platformId;
        boolean platformInitialized = adManager.isPlatformInitialized(platformId);

        if (!platformInitialized) {
            onLoadFailed(-2004, 0, "load interstitial, platform no init " + "platformId = " + platformId);
            return;
        }

        InterstitialAdWrapper eventListener = new InterstitialAdWrapper(this);

        BaseActualAdAdapter adapter = AdapterCache.getAdapter(platformId);

        if (adapter == null) {
            onLoadFailed(-2007, 0, "load interstitial, platform no find " + "platformId = " + platformId);
            return;
        }

        try {
            interstitialAd = adapter.createInterstitial(eventListener);
            interstitialAd.platformId = platformId;
            if (getBidInfo() != null) {
                // The bid path passes only the key and bid info; paramsHashMap is not forwarded,
                // unlike the banner's fillAd.
                interstitialAd.fillAd(positionKey, getBidInfo());
                return;
            }

            // CPM args are added only on the non-bid path, just before the params are handed over.
            putCpmArgs(paramsHashMap);

            interstitialAd.setParams(positionKey, paramsHashMap);

        } catch (Throwable e) {
            e.printStackTrace();
            onLoadFailed(-2006, 0, "load interstitial exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }

    }

}
