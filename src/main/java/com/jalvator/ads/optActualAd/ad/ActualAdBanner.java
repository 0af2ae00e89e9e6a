/*
 * Wraps one banner adapter and renders it into a caller's ViewGroup. The constructor maps the
 * banner style to the load format. fillExtraArgs creates the adapter through the platform's
 * AdapterCache entry with a BannerForwarder listener. show posts the rendering to the main thread.
 * show, isExpired and destroy all read the bannerAd field, which destroy clears. Here expiry is
 * widened by the adapter's isSupportCache flag.
 */
package com.jalvator.ads.optActualAd.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import java.util.HashMap;

import app.ads.wrappers.AdEventForwarder;

import ads.config.OptAdManager;

import ad.relay.AdapterCache;
import ad.relay.BannerForwarder;

import ads2.AdEventReporter;

public class ActualAdBanner extends ActualAd {

    /**
     * Main-looper handler, so renderAd runs on the UI thread whatever thread calls show.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The caller's style, passed unchanged to fillAd and configure. It is separate from the adInfo
     * style that fillExtraArgs puts into the params.
     */
    public final int bannerStyle;
    public BannerAdapter<?> bannerAd;

    // style 1002 loads with format 8, every other style with format 1
    public ActualAdBanner(int platformId, String positionKey, int adStyle, AdEventForwarder showAdListener) {
        super(adStyle == 1002 ? 8 : 1, platformId, positionKey, showAdListener);
        this.bannerStyle = adStyle;
    }


    public final void show(ViewGroup viewGroup, int adLoc, OptAdRenderShowListener renderShowListener) {
        // The show request is reported before anything is checked, so a failed show still produces
        // a request event.
        AdEventReporter.reportShowRequest(adInfo, positionId, extraData);
        // The listener is stored before either failure path runs.
        showListener = renderShowListener;

        if (bannerAd != null) {
            handler.post(() -> {
                // bannerAd is checked again inside the posted task because destroy may clear it
                // between post and run. A null adapter and a false renderAd both report
                // ERROR_SHOW_ERROR_CALL_SHOW_ERROR.
                if (bannerAd == null || !bannerAd.renderAd(viewGroup)) {
                    onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getMsg());
                }
            });
        } else {
            // With no adapter loaded, the failure is reported at once on the caller's thread, not
            // through the handler.
            onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
        }
    }

    @Override
    @Keep
    public void destroy() {
        try {
            if (bannerAd != null) {
                bannerAd.loadAd();

                bannerAd = null;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        showListener = null;
    }

    @Override
    public final boolean isExpired() {
        boolean isExpired = super.isExpired();
        // Release happens only when the base check expired; destroy then drops the adapter.
        if (isExpired && bannerAd != null) {
            bannerAd.release();
        }

        if (bannerAd == null) {
            destroy();
            return true;
        }

        // An adapter reporting isSupportCache true counts as expired even when the base check
        // passes.
        isExpired = isExpired || bannerAd.isSupportCache();
        if (isExpired) {
            destroy();
        }

        return isExpired;
    }

    @Override
    public final boolean forceClose() {
        // Banners never force-close.
        return false;
    }

    @Override
    public final void fillExtraArgs(@NonNull HashMap<String, Object> paramsHashMap) {

        OptAdManager adManager = OptAdManager.getInstance();
        int platformId = this.platformId;
        boolean platformInitialized = adManager.isPlatformInitialized(platformId);

        if (!platformInitialized) {
            onLoadFailed(-2004, 0, "load banner, platform no init " + "platformId = " + platformId);
            return;
        }

        BannerForwarder eventListener = new BannerForwarder(this);

        BaseActualAdAdapter adapter = AdapterCache.getAdapter(platformId);

        if (adapter == null) {
            onLoadFailed(-2007, 0, "load banner, platform no find " + "platformId = " + platformId);
            return;
        }

        try {
            OptAdInfoInner adInfo = this.adInfo;
            if (adInfo != null) {

                // The adInfo style is added before either load path, so both fillAd and configure
                // receive it in the params.
                paramsHashMap.put("arg_ad_banner_style", adInfo.getAdStyle());
            }

            bannerAd = adapter.createBanner(eventListener);
            bannerAd.platformId = platformId;
            // With bid info, the adapter is filled from the bid and CPM args are not added.
            // Without it, CPM args are added and configure is used.
            if (getBidInfo() != null) {
                bannerAd.fillAd(positionKey, bannerStyle, getBidInfo(), paramsHashMap);
                return;
            }

            putCpmArgs(paramsHashMap);

            bannerAd.configure(positionKey, bannerStyle, paramsHashMap);

        } catch (Throwable e) {
            e.printStackTrace();
            onLoadFailed(-2006, 0, "load banner exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(e));
        }

    }
}
