package com.jalvator.ads.adapter.applovin;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatformBase;

import adcontext.AdSdkContext;

import adinit.AdError;
import adinit.PlatformInitListener;

import admute.MuteSettings;

import adshow.ShowAdapter;

import applovinshow.ApplovinShowAdapter;

@Keep
public class ApplovinAdPlatform extends AdPlatformBase {
    private final String TAG = "ApplovinAdPlatform";

    @Override
    public int getAdPlatformId() {
        // Platform id 9 tags the listener callbacks and the failure message, e.g. "9 init
        // fail:<message>".
        return 9;
    }

    @Override
    public Class<? extends ShowAdapter> getShowAdapterClass() {
        return ApplovinShowAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull final PlatformInitListener listener) {
        AdLog.d(TAG, "init start");
        try {
            // 获取全局Context
            Context appContext = AdSdkContext.getInstance().getContext();

            AppLovinSdkSettings appLovinSdkSettings = new AppLovinSdkSettings(appContext);
            // The mute state is read once at init.
            appLovinSdkSettings.setMuted(MuteSettings.getInstance().isMuted()); // Mute the sdk if muting is enabled
            appLovinSdkSettings.setCreativeDebuggerEnabled(false);
            // Success is reported from the initializeSdk completion callback, not when this method
            // returns. The configuration argument is ignored.
            AppLovinSdk.getInstance(appLovinSdkSettings, appContext)
                    .initializeSdk((AppLovinSdkConfiguration configuration) -> {
                        listener.onInitSuccess(getAdPlatformId());
                    });

        } catch (Throwable e) {
            // Only Throwables raised synchronously during setup reach this catch and report
            // failure.
            e.printStackTrace();
            AdLog.d(TAG, e.getMessage());
            listener.onInitFailure(getAdPlatformId(), AdError.create(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }
}
