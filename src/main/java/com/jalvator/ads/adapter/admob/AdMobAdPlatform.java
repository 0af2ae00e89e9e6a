/*
 * Registers AdMob under platform id 4 and starts its SDK on a background executor. initPlatform
 * calls MobileAds.initialize, schedules the delayed mute, and in debug or test mode registers this
 * device as a test device. It then reports success to the callback, or failure for any Throwable,
 * tagging each with the platform id. getShowAdapterClass names AdMobActualAdAdapter as the factory
 * for ad objects.
 */
package com.jalvator.ads.adapter.admob;

import app.support.AdHelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import java.util.Arrays;
import java.util.List;

import adcallback.InitCallback;
import adcallback.InitError;
import executor.BackgroundExecutor;
import sdk.core.SdkCore;

@Keep
public class AdMobAdPlatform extends AbstractAdPlatform {

    @Override
    public int getAdPlatformId() {
        return 4;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return AdMobActualAdAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull final InitCallback initCallback) {
        final Context appContext = SdkCore.getInstance().getAppContext();
        // MobileAds.initialize and the steps after it run on the background executor, so
        // initPlatform returns without waiting for them.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    MobileAds.initialize(appContext);
                    initAppMuted();
                    initializeExtras(appContext);
                    // Success is reported only after all three steps finish. A throw from any of
                    // them becomes a failure whose message reads "4 init fail:" followed by the
                    // exception message.
                    initCallback.onInitSuccess(getAdPlatformId());
                } catch (Throwable e) {
                    initCallback.onInitFailure(getAdPlatformId(), new InitError(getAdPlatformId() + " init fail:" + e.getMessage()));
                }

            }
        });
    }

    private void initializeExtras(Context context) {
        // Test-device setup runs only in debug mode or when this platform id is flagged for test
        // mode.
        if (AdHelper.isDebugMode() || AdHelper.isTestModeAdnId(getAdPlatformId())) {
            RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
            try {
                // The tag is computed once and kept in a static field: it is the uppercase MD5 of
                // ANDROID_ID, the form AdMob uses for test device ids. If hashing throws, the
                // error is printed and adTag keeps its previous value.
                if (TextUtils.isEmpty(app.ads.AdHelper.adTag)) {
                    app.ads.AdHelper.adTag = app.ads.AdHelper.md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            List<String> testDeviceIds = Arrays.asList(app.ads.AdHelper.adTag);
            builder.setTestDeviceIds(testDeviceIds);
            RequestConfiguration conf = builder.build();
            // The request configuration applies to ad requests made after this call.
            MobileAds.setRequestConfiguration(conf);
        }
    }

    private void initAppMuted() {
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        // MuteRunnable runs on the main thread 4000 ms later. It mutes the SDK only if the config
        // asks for it and the mute has not yet been applied.
        handler.postDelayed(new MuteRunnable(), 4000L);
    }
}
