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
import com.jalvator.ads.optActualAd.impl.AdPlatformBase;

import reklamupshow.DeviceIdHolder;
import reklamupshow.RekLamupShowAdapter;

import java.util.Arrays;

import show.ShowAdapter;

import platform.PlatformInitListener;
import platform.AdError;

import config.AdConfigFlags;
import sdk.AdSdkContext;
import task.TaskExecutor;

@Keep
public class RekLamupAdPlatform extends AdPlatformBase {

    @Override
    public int getAdPlatformId() {
        return 32;
    }

    @Override
    public Class<? extends ShowAdapter> getShowAdapterClass() {
        return RekLamupShowAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull final PlatformInitListener listener) {
        final Context appContext = AdSdkContext.getInstance().getContext();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on TaskExecutor, so initPlatform returns at once; success is reported
                    // only when all three steps return without throwing.
                    MobileAds.initialize(appContext);

                    // Muting is only scheduled here. It can run after success is reported, and its
                    // failures never reach the listener.
                    initAppMuted();

                    initializeExtras(appContext);

                    listener.onInitSuccess(getAdPlatformId());

                } catch (Throwable err) {
                    AdLog.e(ThrowableLogHelper.exception(err));
                    listener.onInitFailure(getAdPlatformId(), AdError.of(getAdPlatformId() + " init fail:" + err.getMessage()));
                }
            }
        });
    }

    private void initAppMuted() {
        // 延迟 100ms 在主线程设置静音
        Handler handler = new Handler(Looper.getMainLooper());
        // The mute task runs on the main thread 100 ms later.
        handler.postDelayed(new RekLamupAdPlatformMuteTask(), 100L);
    }

    private void initializeExtras(final Context context) {
        // Test mode
        if (!AdConfigFlags.isDebugMode() && !AdConfigFlags.isPlatformTestMode(getAdPlatformId())) {
            return;
        }

        try {
            // The hashed, upper-cased ANDROID_ID is computed once and cached in DeviceIdHolder; a
            // failure is only printed and the cached value is used as it stands.
            if (TextUtils.isEmpty(DeviceIdHolder.deviceId)) {
                DeviceIdHolder.deviceId = DeviceIdHolder.hashDeviceId(
                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String deviceId = DeviceIdHolder.deviceId;

        final RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(deviceId))
                        .build();
        // This replaces any request configuration set earlier.
        MobileAds.setRequestConfiguration(configuration);
    }

}
