/*
 * Initializes the Google Mobile Ads SDK in a background task, schedules muting on the main thread
 * and, in debug or test mode, registers this device as a test device. All three steps run in order
 * inside one try, and success is reported after the last one returns. A throwable from any step is
 * logged and reported as a failure. Muting is only posted here, so it runs about 100 ms later and
 * cannot affect the reported result.
 */
package com.jalvator.ads.adapter.reklamup;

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

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;

import java.util.Arrays;

import app.support.AdHelper;

import adcallback.InitCallback;
import adcallback.InitError;

import executor.BackgroundExecutor;
import sdk.core.SdkCore;

@Keep
public class RekLamupAdPlatform extends AbstractAdPlatform {

    @Override
    public int getAdPlatformId() {
        return 32;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return null; // the app has no RekLamup format adapters: only the SDK starts
    }

    @Override
    public void initPlatform(@NonNull final InitCallback listener) {
        final Context appContext = SdkCore.getInstance().getAppContext();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MobileAds.initialize(appContext);

                    initAppMuted();

                    initializeExtras(appContext);

                    listener.onInitSuccess(getAdPlatformId());

                } catch (Throwable err) {
                    AdLog.e(ThrowableLogHelper.exception(err));
                    listener.onInitFailure(getAdPlatformId(), new InitError(getAdPlatformId() + " init fail:" + err.getMessage()));
                }
            }
        });
    }

    private void initAppMuted() {
        // 延迟 100ms 在主线程设置静音
        Handler handler = new Handler(Looper.getMainLooper());
        // The Handler is bound to the main looper, so the mute task runs on the main thread
        // whichever thread calls this.
        handler.postDelayed(new RekLamupAdPlatformMuteTask(), 100L);
    }

    private void initializeExtras(final Context context) {
        // Test mode
        if (!AdHelper.isDebugMode() && !AdHelper.isTestModeAdnId(getAdPlatformId())) {
            return;
        }

        try {
            // The tag is computed once and cached in app.ads.AdHelper.adTag as the uppercased md5
            // of ANDROID_ID. If hashing throws, the previously stored value is used as the device
            // id.
            if (TextUtils.isEmpty(app.ads.AdHelper.adTag)) {
                app.ads.AdHelper.adTag = app.ads.AdHelper.md5(
                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String deviceId = app.ads.AdHelper.adTag;

        final RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(deviceId))
                        .build();
        // Replaces any earlier request configuration with one that lists only this device as a
        // test device.
        MobileAds.setRequestConfiguration(configuration);
    }

}
