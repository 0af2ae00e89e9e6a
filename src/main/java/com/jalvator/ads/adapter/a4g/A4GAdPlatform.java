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
import com.jalvator.ads.optActualAd.impl.AdPlatformBase;

import java.util.Arrays;

import adconfig.AdConfigFlags;

import adcontext.AdSdkContext;

import adinit.AdError;
import adinit.PlatformInitListener;

import adshow.ShowAdapter;

import adsupport.A4GShowAdapter;
import adsupport.DeviceIdUtil;

import tasks.TaskExecutor;

@Keep
public class A4GAdPlatform extends AdPlatformBase {

    @Override
    public int getAdPlatformId() {
        // Platform id 28 tags the listener callbacks and the failure message, e.g. "28 init
        // fail:<message>".
        return 28;
    }

    @Override
    public Class<? extends ShowAdapter> getShowAdapterClass() {
        return A4GShowAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener listener) {
        Context appContext = AdSdkContext.getInstance().getContext();

        TaskExecutor.execute(() -> {
            // SDK initialize runs first, then mute scheduling and test-device setup, and success
            // is reported last. A Throwable at any step, including one from onInitSuccess, reports
            // failure.
            try {
                MobileAds.initialize(appContext);
                initAppMuted();
                initializeExtras(appContext);
                listener.onInitSuccess(getAdPlatformId());
            } catch (Throwable e) {
                AdLog.e(ThrowableLogHelper.exception(e));
                listener.onInitFailure(getAdPlatformId(),
                        AdError.create(getAdPlatformId() + " init fail:" + e.getMessage()));
            }
        });
    }


    private void initAppMuted() {
        // Apply the mute setting on the main thread after a short delay
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable run = new MuteTask();
        // The mute runs 100 ms later on the main thread, so it may land after onInitSuccess has
        // already been reported.
        handler.postDelayed(run, 100);
    }

    private void initializeExtras(Context context) {
        // add device id
        if (AdConfigFlags.isTestMode() || AdConfigFlags.isTestPlatform(getAdPlatformId())) {
            RequestConfiguration.Builder confBuilder = new RequestConfiguration.Builder();

            try {
                // testDeviceId is a static field, so the hash is computed once and reused by later
                // inits.
                if (TextUtils.isEmpty(DeviceIdUtil.testDeviceId)) {
                    String androidId = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    DeviceIdUtil.testDeviceId = DeviceIdUtil.hashId(androidId).toUpperCase();
                }
            } catch (Throwable e) {
                // A failure reading or hashing the id is swallowed so the request configuration is
                // still applied.
                e.printStackTrace();
            }

            confBuilder.setTestDeviceIds(Arrays.asList(DeviceIdUtil.testDeviceId));
            MobileAds.setRequestConfiguration(confBuilder.build());
        }
    }
}
