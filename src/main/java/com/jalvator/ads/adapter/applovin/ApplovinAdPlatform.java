/*
 * Starts the AppLovin SDK as one ad platform of the ad manager, with no per-format adapter.
 * initPlatform builds SDK settings with the app-wide mute flag and the creative debugger turned
 * off, then reports success from the SDK's initialization callback. An exception thrown during
 * setup is logged and reported as an init failure.
 */
package com.jalvator.ads.adapter.applovin;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import sdk.core.SdkCore;

import adcallback.InitCallback;
import adcallback.InitError;

import com.jalvator.ads.optAdApi.OptAdSdk;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;

@Keep
public class ApplovinAdPlatform extends AbstractAdPlatform {
    /**
     * Log tag for every AdLog call in this class.
     */
    private final String TAG = "ApplovinAdPlatform";

    /** AdPlatformUtils creates it with the config's sdk key; the SDK itself reads its key from the manifest. */
    public ApplovinAdPlatform(String sdkKey) {
    }

    @Override
    public int getAdPlatformId() {
        // Platform id passed to both init callbacks and included in the failure message.
        return 9;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return null; // the app has no AppLovin format adapters: only the SDK starts
    }

    @Override
    public void initPlatform(@NonNull final InitCallback listener) {
        AdLog.d(TAG, "init start");
        try {
            // 获取全局Context
            Context appContext = SdkCore.getInstance().getAppContext();

            AppLovinSdkSettings appLovinSdkSettings = new AppLovinSdkSettings(appContext);
            appLovinSdkSettings.setMuted(OptAdSdk.isMute()); // Mute the sdk if muting is enabled
            appLovinSdkSettings.setCreativeDebuggerEnabled(false);
            AppLovinSdk.getInstance(appLovinSdkSettings, appContext)
                    .initializeSdk((AppLovinSdkConfiguration configuration) -> {
                        listener.onInitSuccess(getAdPlatformId());
                    });

        } catch (Throwable e) {
            e.printStackTrace();
            AdLog.d(TAG, e.getMessage());
            listener.onInitFailure(getAdPlatformId(), new InitError(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }
}
