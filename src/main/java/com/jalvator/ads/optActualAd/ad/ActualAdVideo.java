/*
 * Wraps an InlineAdapter for the video slot. fillExtraArgs checks the platform, creates the
 * adapter through AdapterCache with an InterstitialAdWrapper listener, and fills from bid info
 * when present. Otherwise it adds CPM args and starts the load itself, on a background task or
 * directly depending on whether the position key is already in loadedFiles. isExpired relies only
 * on the base check and a null adapter. destroy clears the videoAd field and the show listener.
 */
package com.jalvator.ads.optActualAd.ad;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.ads2.InterstitialAdWrapper;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.InlineAdapter;

import ads.tradplus.TradPlusAdUtils;
import ads.tradplus.StrategyLoadTask;
import ads.tradplus.TradPlusVideoAd;

import java.util.HashMap;

import sdk.core.SdkCore;

import ads.config.OptAdManager;

import executor.BackgroundExecutor;

import ad.relay.AdapterCache;

import adcallback.AdListener2;

public class ActualAdVideo extends ActualAd {

    public InlineAdapter<?> videoAd;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The format is passed unchanged to the base class.
     */
    public ActualAdVideo(int format, int platformId, String key, AdListener2 showAdListener) {
        super(format, platformId, key, showAdListener);
    }

    @Override
    @Keep
    public void destroy() {
        try {
            if (videoAd != null) {
                videoAd.loadAd();

                videoAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showListener = null;
    }

    @Override
    public final boolean isExpired() {
        boolean isExpired = super.isExpired();
        // Release runs only on base expiry; no adapter flag widens expiry for video.
        if (isExpired && videoAd != null) {
            videoAd.release();
        }

        if (videoAd == null) {
            destroy();
            return true;
        }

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
            // Failure messages here say interstitial although this wrapper loads video.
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
            videoAd = adapter.createVideo(eventListener);
            videoAd.platformId = platformId;
            if (getBidInfo() != null) {
                // The bid path returns before any cast or background work.
                videoAd.fillAd(positionKey, getBidInfo());
                return;
            }


            putCpmArgs(paramsHashMap);

            // If the adapter is not a TradPlusVideoAd, this cast throws and the catch reports -2006.
            TradPlusVideoAd videoImpl = (TradPlusVideoAd) videoAd;
            SdkCore.getInstance().getAppContext();
            // keys outside the known set are loaded from a background task
            if (!TradPlusAdUtils.loadedFiles.contains(positionKey)) {
                // The params go to the background task. This method returns before the task runs,
                // so the task's failures bypass the catch below.
                BackgroundExecutor.execute(new StrategyLoadTask(videoImpl, positionKey, paramsHashMap));
            } else {
                // A key already in loadedFiles starts loading directly on the current thread, with
                // null in place of the params.
                videoImpl.startLoad(positionKey, null);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            onLoadFailed(-2006, 0, "load interstitial exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }

    }

}
