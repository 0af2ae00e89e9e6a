/*
 * Starts the Bigo ads SDK as one platform in the AbstractAdPlatform family and reports the outcome
 * to an InitCallback under platform id 19. Success is reported from the SDK's completion callback,
 * so it may arrive after initPlatform returns. Failure is reported only when initialize throws
 * synchronously.
 */
package com.jalvator.ads.adapter.bigo;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;

import adcallback.InitCallback;
import adcallback.InitError;

import app.support.AdHelper;
import sdk.core.SdkCore;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

@Keep
public class BigoPlatform extends AbstractAdPlatform {

    private final String appId;

    public BigoPlatform(String appId) {
        this.appId = appId;
    }

    @Override
    public int getAdPlatformId() {
        return 19;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return null; // the app has no Bigo format adapters: only the SDK starts
    }

    @Override
    public void initPlatform(@NonNull InitCallback listener) {
        try {
            // SDK debug mode is on when the whole app is in debug mode or when test mode is
            // enabled for this platform's id alone.
            BigoAdSdk.initialize(SdkCore.getInstance().getAppContext(),
                    new AdConfig.Builder()
                            .setAppId(appId)
                            .setDebug(AdHelper.isDebugMode() || AdHelper.isTestModeAdnId(getAdPlatformId()))
                            .build(),
                    () -> listener.onInitSuccess(getAdPlatformId()));
        } catch (Exception err) {
            listener.onInitFailure(getAdPlatformId(), new InitError(getAdPlatformId() + " init fail:" + err.getMessage()));
        }

    }
}
