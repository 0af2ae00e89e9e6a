package com.jalvator.ads.adapter.bigo;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.optActualAd.impl.AdPlatformBase;

import show.ShowAdapter;

import platform.PlatformInitListener;
import platform.AdError;

import config.AdConfigFlags;
import bigoshow.BigoShowAdapter;
import sdk.AdSdkContext;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

@Keep
public class BigoPlatform extends AdPlatformBase {

    private final String appId;

    public BigoPlatform(String appId) {
        this.appId = appId;
    }

    @Override
    public int getAdPlatformId() {
        return 19;
    }

    @Override
    public Class<? extends ShowAdapter> getShowAdapterClass() {
        return BigoShowAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener listener) {
        try {
            // Debug logging turns on in global debug mode or in this platform's test mode. Success
            // reaches the listener only from the SDK's completion callback; the catch reports only
            // exceptions thrown synchronously by initialize.
            BigoAdSdk.initialize(AdSdkContext.getInstance().getContext(),
                    new AdConfig.Builder()
                            .setAppId(appId)
                            .setDebug(AdConfigFlags.isDebugMode() || AdConfigFlags.isPlatformTestMode(getAdPlatformId()))
                            .build(),
                    () -> listener.onInitSuccess(getAdPlatformId()));
        } catch (Exception err) {
            listener.onInitFailure(getAdPlatformId(), AdError.of(getAdPlatformId() + " init fail:" + err.getMessage()));
        }

    }
}
