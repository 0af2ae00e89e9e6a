/*
 * Registers TradPlus as ad platform 22 and names TradplusActualAdAdapter as the class that builds
 * its ads. initPlatform starts the SDK with the stored appId and reports success through the
 * callback. If the app-wide config asks for mute, it first initialises MobileAds and posts
 * MuteTask to run on the main thread four seconds later. It also keeps a shared set of ad ids that
 * callers mark as loaded and later clear.
 */
package com.jalvator.ads.adapter.tradplus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ads.config.OptAdManager;

import adcallback.InitCallback;
import adcallback.InitError;

import sdk.core.SdkCore;

@Keep
public class TradplusPlatform extends AbstractAdPlatform {

    private final String appId;

    public TradplusPlatform(String appId) {
        this.appId = appId;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return TradplusActualAdAdapter.class;
    }

    @Override
    public int getAdPlatformId() {
        return 22;
    }

    @Override
    public void initPlatform(@NonNull InitCallback callback) {
        try {
            // If TradPlus already reports it is initialised, success is reported at once and no
            // new listener is registered.
            if (TradPlusSdk.getIsInit()) {
                callback.onInitSuccess(getAdPlatformId());
                return;
            }

            // The listener is set before initSdk runs, so it is already in place when the SDK
            // reports success; it forwards only success, so onInitFailure is reached only through
            // an exception thrown in this method.
            TradPlusSdk.setTradPlusInitListener(new TradPlusSdk.TradPlusInitListener() {
                @Override
                public final void onInitSuccess() {
                    callback.onInitSuccess(getAdPlatformId());
                }
            });
            Context context = SdkCore.getInstance().getAppContext();
            if (OptAdManager.getInstance().sdkConfig.isMute()) {
                //admob mute
                MobileAds.initialize(context);
                initAppMuted();
            }
            TradPlusSdk.initSdk(context, appId);

        } catch (Exception e) {
            callback.onInitFailure(getAdPlatformId(), new InitError(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }

    private void initAppMuted() {
        // The 4000 ms delay is in milliseconds; the task runs on the main looper and rechecks both
        // the mute setting and the manager's appMuteApplied flag itself.
        new Handler(Looper.getMainLooper()).postDelayed(new MuteTask(), 4000L);
    }
    
    /**
     * Synchronized set, so add, remove and contains may be called from different threads; adding
     * an id twice keeps one entry, and removing an absent id does nothing.
     */
    private Set<String> loadAdList = Collections.synchronizedSet(new HashSet<String>());
    
    public void addLoadedAdId(String adid) {
        loadAdList.add(adid);
    }
    public void removeLoadedAdId(String adid) {
        loadAdList.remove(adid);
    }
    public boolean hasLoadedAdId(String adid) {
        return loadAdList.contains(adid);
    }

}
