/*
 * Starts the Google Mobile Ads SDK as one ad platform of the ad manager, with no per-format
 * adapter. initPlatform runs the SDK setup on a background executor, posts the mute setting to the
 * main thread and, in debug or test mode, registers this device as a test device. It then reports
 * success to the callback. Any throwable along the way is logged and reported as an init failure
 * that carries the platform id.
 */
package com.jalvator.ads.adapter.a4g;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import java.util.Arrays;

import app.support.AdHelper;

import sdk.core.SdkCore;

import adcallback.InitCallback;
import adcallback.InitError;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;


import executor.BackgroundExecutor;

@Keep
public class A4GAdPlatform extends AbstractAdPlatform {

    @Override
    public int getAdPlatformId() {
        // Platform id passed to every init callback and used for the test-mode check in
        // initializeExtras.
        return 28;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return null; // the app has no A4G format adapters: only the SDK starts
    }

    @Override
    public void initPlatform(@NonNull InitCallback listener) {
        Context appContext = SdkCore.getInstance().getAppContext();

        // All setup runs on the background executor, so both callbacks fire on that thread, not on
        // the caller's.
        BackgroundExecutor.execute(() -> {
            try {
                MobileAds.initialize(appContext);
                initAppMuted();
                initializeExtras(appContext);
                // Success is reported right after the mute task is posted, so it can arrive before
                // the 100 ms delayed mute runs.
                listener.onInitSuccess(getAdPlatformId());
            } catch (Throwable e) {
                AdLog.e(ThrowableLogHelper.exception(e));
                listener.onInitFailure(getAdPlatformId(),
                        new InitError(getAdPlatformId() + " init fail:" + e.getMessage()));
            }
        });
    }


    private void initAppMuted() {
        // Apply the mute setting on the main thread after a short delay
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable run = new MuteTask();
        // MuteTask reads the mute flag when it runs, 100 ms later, not when it is posted.
        handler.postDelayed(run, 100);
    }

    private void initializeExtras(Context context) {
        // add device id
        if (AdHelper.isDebugMode() || AdHelper.isTestModeAdnId(getAdPlatformId())) {
            RequestConfiguration.Builder confBuilder = new RequestConfiguration.Builder();

            try {
                // adTag is computed only while it is empty, so later calls reuse the cached value.
                if (TextUtils.isEmpty(app.ads.AdHelper.adTag)) {
                    String androidId = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    // The tag is the value of app.ads.AdHelper.md5 for the device's ANDROID_ID,
                    // uppercased.
                    app.ads.AdHelper.adTag = app.ads.AdHelper.md5(androidId).toUpperCase();
                }
            } catch (Throwable e) {
                // A failure here is only printed; the test-device list is still built from
                // whatever adTag holds.
                e.printStackTrace();
            }

            confBuilder.setTestDeviceIds(Arrays.asList(app.ads.AdHelper.adTag));
            MobileAds.setRequestConfiguration(confBuilder.build());
        }
    }
}
