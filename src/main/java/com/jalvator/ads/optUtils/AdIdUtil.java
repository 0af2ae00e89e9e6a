package com.jalvator.ads.optUtils;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

import cache.CacheStore;
import executor.BackgroundExecutor;

/**
 * The device ids the ad SDK sends: the advertising id and its limit-ad-tracking flag (from the
 * app's id callback or Google Play services), the app-set id, the Android id and a UUID kept for
 * devices without an advertising id.
 */
public final class AdIdUtil {
    public interface InitListener {
        void onInitEnd();
    }

    private static volatile String adId = "";
    private static volatile String appSetId = "";
    private static volatile int lmt;
    private static volatile String deviceId = "";

    private AdIdUtil() {
    }

    /** Reads the advertising id in the background, then tells the listener. */
    public static void init(final Context context, final InitListener listener) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        BackgroundExecutor.execute(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                adId = info.getId() != null ? info.getId() : "";
                lmt = info.isLimitAdTrackingEnabled() ? 1 : 0;
            } catch (Throwable ignored) {
            }
            if (listener != null) {
                listener.onInitEnd();
            }
        });
    }

    public static void setId(String gaId, String appSet) {
        adId = gaId != null ? gaId : "";
        appSetId = appSet != null ? appSet : "";
    }

    public static String getAdId() {
        return adId;
    }

    public static String getAppSetId() {
        return appSetId;
    }

    public static int getLmt() {
        return lmt;
    }

    public static String getDeviceId() {
        return deviceId != null ? deviceId : "";
    }

    /** The advertising id, or a UUID made once and kept when there is none. */
    public static String getUuIdForAdId() {
        if (!adId.isEmpty()) {
            return adId;
        }
        String uuid = CacheStore.getString("key_uuid_for_ad_id");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            CacheStore.putString("key_uuid_for_ad_id", uuid);
        }
        return uuid;
    }
}
