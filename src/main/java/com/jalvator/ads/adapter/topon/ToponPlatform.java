/*
 * Starts the TopOn SDK and records which TopOn ad ids are currently loaded. The constructor keeps
 * the app id and key. initPlatform reads the app context from SdkCore on the calling thread, then
 * runs ATSDK.init on a BackgroundExecutor task and reports success or failure to the callback
 * under id 26. The callback therefore runs on that background task rather than on the caller's
 * thread.
 */
package com.jalvator.ads.adapter.topon;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.anythink.core.api.ATSDK;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import adcallback.InitCallback;
import adcallback.InitError;
import executor.BackgroundExecutor;
import sdk.core.SdkCore;

/**
 * TopOn (AnyThink), network 26, created by AdPlatformUtils from the key "appId#appKey". The format
 * adapters (ads/ecpm) keep here the ad ids they have loaded.
 */
@Keep
public class ToponPlatform extends AbstractAdPlatform {
    private final String appId;
    private final String appKey;
    /**
     * Collections.synchronizedSet makes each single add, contains and remove call atomic; a set
     * holds an id once, so adding it twice and removing it once leaves it absent.
     */
    private final Set<String> loadAdList = Collections.synchronizedSet(new HashSet<String>());

    public ToponPlatform(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public int getAdPlatformId() {
        return 26;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return null; // the TopOn format adapters (ads/ecpm) are out of the build: only the SDK starts
    }

    public void addLoadedAdId(String id) {
        loadAdList.add(id);
    }

    public boolean hasLoadedAdId(String id) {
        return loadAdList.contains(id);
    }

    public void removeLoadedAdId(String id) {
        loadAdList.remove(id);
    }

    @Override
    public void initPlatform(@NonNull InitCallback listener) {
        // Only Exception is caught, so an Error thrown by ATSDK.init reaches neither onInitSuccess
        // nor onInitFailure.
        Context context = SdkCore.getInstance().getAppContext();
        BackgroundExecutor.execute(() -> {
            try {
                ATSDK.init(context, appId, appKey);
                listener.onInitSuccess(getAdPlatformId());
            } catch (Exception err) {
                // An exception with the message "timeout" gives the text "26 init fail:timeout".
                listener.onInitFailure(getAdPlatformId(), new InitError(getAdPlatformId() + " init fail:" + err.getMessage()));
            }
        });
    }
}
