/*
 * Wraps one native ad adapter and shows it into a caller's ViewGroup. fillExtraArgs checks the
 * platform, gets the factory from AdapterCache, and creates the adapter with a NativeForwarder
 * bound to this wrapper. It then loads from bid info or from params with CPM args added. show
 * reports the request and posts a NativeShowTask to the main looper. isExpired and destroy share
 * the nativeAd field, which destroy clears along with the show listener.
 */
package com.jalvator.ads.optActualAd.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import adcallback.AdListener2;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.NativeAdAdapter;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import java.util.HashMap;

import ad.relay.AdapterCache;

import ad.relay.NativeForwarder;

import ads.config.OptAdManager;

import ads2.AdEventReporter;

import ad.relay.NativeShowTask;

public class ActualAdNative extends ActualAd {
    /**
     * Main-looper handler used to post the NativeShowTask.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public NativeAdAdapter<?> nativeAd;

    public ActualAdNative(int platformId, String key, AdListener2 showAdListener) {
        // Native always passes the fixed format 3 to the base class.
        super(3, platformId, key, showAdListener);
    }

    public final void show(ViewGroup viewGroup, int adLoc, OptAdRenderShowListener renderShowListener) {
        // Reported before the null check, so a show with no adapter still records a request.
        AdEventReporter.reportShowRequest(adInfo, positionId, extraData);
        showListener = renderShowListener;

        if (nativeAd != null) {
            // Rendering is handed to a NativeShowTask holding this wrapper, the container and
            // adLoc. The null check here happens before posting, not inside the task.
            handler.post(new NativeShowTask(this, viewGroup, adLoc));
        } else {
            // With no adapter, failure is reported at once on the caller's thread.
            onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
        }
    }

    @Override
    @Keep
    public void destroy() {
        try {
            if (nativeAd != null) {
                nativeAd.loadAd();

                nativeAd = null;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        showListener = null;
    }

    @Override
    public final boolean isExpired() {
        boolean isExpired = super.isExpired();
        if (isExpired && nativeAd != null) {
            nativeAd.release();
        }

        if (nativeAd == null) {
            destroy();
            return true;
        }

        // An adapter reporting isSupportPreload true counts as expired.
        isExpired = isExpired || nativeAd.isSupportPreload();
        if (isExpired) {
            destroy();
        }

        return isExpired;
    }

    @Override
    public final boolean forceClose() {
        // Native ads never force-close.
        return false;
    }

    @Override
    public final void fillExtraArgs(@NonNull HashMap<String, Object> paramsHashMap) {

        OptAdManager adManager = OptAdManager.getInstance();
        int platformId = this.platformId;
        boolean platformInitialized = adManager.isPlatformInitialized(platformId);

        if (!platformInitialized) {
            onLoadFailed(-2004, 0, "load native, platform no init " + "platformId = " + platformId);
            return;
        }

        BaseActualAdAdapter adapter = AdapterCache.getAdapter(platformId);

        if (adapter == null) {
            onLoadFailed(-2007, 0, "load native, platform no find " + "platformId = " + platformId);
            return;
        }


        // Created outside the try, so an exception from createNative is not caught here. The
        // factory receives the NativeForwarder as its NativeLoadParams.
        nativeAd = adapter.createNative(new NativeForwarder(this));

        if (nativeAd == null) {
            // A null adapter reports -2007, the same code and message as a missing platform
            // factory.
            onLoadFailed(-2007, 0, "load native, platform no find " + "platformId = " + platformId);
            return;
        }

        try {

            nativeAd.platformId = platformId;

            if (getBidInfo() != null) {
                // With bid info, only the key and bid go to the adapter, and CPM args are skipped.
                nativeAd.fillAd(positionKey, getBidInfo());
                return;
            }

            putCpmArgs(paramsHashMap);

            nativeAd.setParams(positionKey, paramsHashMap);

        } catch (Throwable e) {
            e.printStackTrace();
            onLoadFailed(-2006, 0, "load native exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }

    }

}
