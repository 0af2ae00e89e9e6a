package com.jalvator.ads.optUtils;

import cache.CacheStore;

/**
 * The eCPM AdMob paid per ad unit (or unit and network), averaged over the paid events seen and
 * kept across launches; 0 for a unit never paid.
 */
public final class AdmobEcpmUtil {
    private static final AdmobEcpmUtil INSTANCE = new AdmobEcpmUtil();

    public static AdmobEcpmUtil getInstance() {
        return INSTANCE;
    }

    public synchronized double getEcpm(String key) {
        return CacheStore.getInstance().getDouble(0d, "key_admob_ecpm_" + key);
    }

    /** Adds a paid value to the unit's average and returns the new average. */
    public synchronized double calculateEcpm(String key, double value) {
        int count = CacheStore.getInstance().getInt(0, "key_admob_ecpm_count_" + key);
        double average = (getEcpm(key) * count + value) / (count + 1);
        CacheStore.getInstance().putDouble(average, "key_admob_ecpm_" + key);
        CacheStore.getInstance().putInt(count + 1, "key_admob_ecpm_count_" + key);
        return average;
    }
}
