/*
 * Registers Audience Network as platform id 11 and initializes its SDK with the application
 * obtained from SdkCore. In debug or test mode the SDK debugger is turned on first. The result
 * arrives asynchronously through SdkInitListener, which turns it into onInitSuccess or
 * onInitFailure on the callback, both tagged with this platform's id.
 */
package com.jalvator.ads.adapter.facebook;

import app.support.AdHelper;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import adcallback.InitCallback;
import adcallback.InitError;
import sdk.core.SdkCore;

@Keep
public class FaceBookAdPlatform extends AbstractAdPlatform {

    private static final String TAG = "FaceBookAdPlatform";

    @Override
    public int getAdPlatformId() {
        return 11;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return FaceBookActualAdAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull final InitCallback initCallback) {
        Application application = SdkCore.getInstance().getApplication();
        initSdk(application, initCallback);
    }

    private void initSdk(Application application, @NonNull final InitCallback initCallback){
        if (AdHelper.isDebugMode() || AdHelper.isTestModeAdnId(getAdPlatformId())) {
            AdSettings.turnOnSDKDebugger(application);
        }
        // initialize only starts the SDK, and the outcome reaches the callback later through the
        // listener rather than on return from initPlatform.
        AudienceNetworkAds
                .buildInitSettings(application)
                .withInitListener(new SdkInitListener(initCallback))
                .initialize();
    }

    /**
     * A non-static inner class, so it can read the enclosing platform's id through
     * FaceBookAdPlatform.this.
     */
    public final class SdkInitListener implements AudienceNetworkAds.InitListener {
        public final InitCallback callback;

        public SdkInitListener(InitCallback callback1) {
            this.callback = callback1;
        }

        @Override
        public final void onInitialized(AudienceNetworkAds.InitResult result) {
            // A Throwable thrown by either callback call is caught and reported as a failure
            // carrying the SDK result's message.
            try {
                if (result.isSuccess()) {
                    callback.onInitSuccess(FaceBookAdPlatform.this.getAdPlatformId());
                } else {
                    callback.onInitFailure(FaceBookAdPlatform.this.getAdPlatformId(), new InitError(result.getMessage()));
                }
            } catch (Throwable e) {
                callback.onInitFailure(FaceBookAdPlatform.this.getAdPlatformId(), new InitError(result.getMessage()));
            }
        }
    }
}
