/*
 * Wraps one app-open ad adapter for an ad slot. fillExtraArgs checks that the platform is
 * initialized, gets the platform's adapter factory from AdapterCache, and creates the app-open
 * adapter with an InterstitialAdWrapper as its event listener. It then hands the adapter the
 * position key and params. Load problems go to onLoadFailed as -2004 (platform not initialized),
 * -2007 (no adapter) or -2006 (exception while creating or configuring). isExpired and destroy
 * share the appOpenAd field; once it is cleared, every later expiry check returns true.
 */
package com.jalvator.ads.optActualAd.ad;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import app.ads2.InterstitialAdWrapper;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;

import java.util.HashMap;

import adcallback.AdListener2;

import ads.config.OptAdManager;

import ad.relay.AdapterCache;

public class ActualAdAppOpen extends ActualAd {

    /**
     * Set only by fillExtraArgs. It stays null before a load, after destroy, or when creation
     * throws before the assignment.
     */
    public InterstitialAdapter<?> appOpenAd;

    public ActualAdAppOpen(int adPosition, int platformId, String key, AdListener2 showAdListener) {
        super(adPosition, platformId, key, showAdListener);
    }

    @Override
    @Keep
    public void destroy() {
        // Adapter exceptions are printed and swallowed, so showListener below is still cleared.
        try {
            if (appOpenAd != null) {
                appOpenAd.loadAd();

                appOpenAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showListener = null;
    }

    @Override
    public final boolean isExpired() {
        // The base expiry check runs first. When it reports expiry, the adapter is released before
        // destroy drops it.
        boolean isExpired = super.isExpired();
        if (isExpired && appOpenAd != null) {
              appOpenAd.release();
        }

        // A wrapper whose adapter was never created or was already destroyed always counts as
        // expired.
        if (appOpenAd == null) {
            destroy();
            return true;
        }


        // An adapter whose isSupportPreload returns true is treated as expired even when the base
        // check passes.
        isExpired = isExpired || appOpenAd.isSupportPreload();
        if (isExpired){
            destroy();
        }

        return isExpired;
    }

    @Override
    public final boolean forceClose() {
        // Mirrors the adapter's isSupportCache flag; with no adapter the answer is false.
        if (appOpenAd != null) {
            return appOpenAd.isSupportCache();
        }

        return false;
    }

    @Override
    public final void fillExtraArgs(@NonNull HashMap<String, Object> paramsHashMap) {

        OptAdManager adManager = OptAdManager.getInstance();
        int platformId = this.platformId;
        boolean platformInitialized = adManager.isPlatformInitialized(platformId);

        if (!platformInitialized) {
            onLoadFailed(-2004, 0, "load AppOpen, platform no init " + "platformId = " + platformId);
            return;
        }

        InterstitialAdWrapper eventListener = new InterstitialAdWrapper(this);

        // The factory is looked up per platform id; a null result ends the load with -2007 before
        // any adapter exists.
        BaseActualAdAdapter adapter = AdapterCache.getAdapter(platformId);

        if (adapter == null) {
            onLoadFailed(-2007, 0, "load AppOpen, platform no find " + "platformId = " + platformId);
            return;
        }

        try {
            appOpenAd = adapter.createAppOpen(eventListener);
            appOpenAd.platformId = platformId;


            // The app-open adapter takes no bid (InterstitialAdapter has no fillAd): with bid info
            // the params go as they are and CPM args are added only without one.
            if (getBidInfo() != null) {
                appOpenAd.setParams(positionKey, paramsHashMap);
                return;
            }

            putCpmArgs(paramsHashMap);

            appOpenAd.setParams(positionKey, paramsHashMap);

        } catch (Throwable e) {
            e.printStackTrace();
            onLoadFailed(-2006, 0, "load AppOpen exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }

    }

}
