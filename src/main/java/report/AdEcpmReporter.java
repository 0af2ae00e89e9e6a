package report;

import com.jalvator.ads.admob.AdmobFillRateInstance;

import java.util.HashMap;

import cache.CacheStore;

/**
 * The fill rates of AdMob units by floor price (kept across launches), from which the dynamic
 * floors are chosen: the highest price that fills at a given rate, or the best price seen.
 */
public final class AdEcpmReporter {
    private static final AdEcpmReporter INSTANCE = new AdEcpmReporter();

    public final HashMap<String, AdmobFillRateInstance> fillRateInstances = new HashMap<>();

    public static AdEcpmReporter getInstance() {
        return INSTANCE;
    }

    private synchronized AdmobFillRateInstance instance(String adId) {
        AdmobFillRateInstance instance = fillRateInstances.get(adId);
        if (instance == null) {
            instance = (AdmobFillRateInstance) CacheStore.getObject(AdmobFillRateInstance.class, "key_admob_fill_rate_" + adId);
            if (instance == null) {
                instance = new AdmobFillRateInstance(adId);
            }
            fillRateInstances.put(adId, instance);
        }
        return instance;
    }

    /** Keeps the unit's fill rates for the next launch. */
    public synchronized void saveFillRate(String adId, AdmobFillRateInstance instance) {
        CacheStore.putObject(instance, "key_admob_fill_rate_" + adId);
    }

    /** A load at this floor filled. */
    public void reportLoadSuccessEcpm(double floor, String adId) {
        AdmobFillRateInstance instance = instance(adId);
        instance.onRequestSuccess(floor);
        saveFillRate(adId, instance);
    }

    /** A load at this floor did not fill. */
    public void reportLoadFailEcpm(double floor, String adId) {
        AdmobFillRateInstance instance = instance(adId);
        instance.onRequestFailed(floor);
        saveFillRate(adId, instance);
    }

    /** AdMob paid this eCPM for the unit. */
    public void reportEcpm(double ecpm, String adId) {
        AdmobFillRateInstance instance = instance(adId);
        instance.onPaidSuccess(ecpm);
        saveFillRate(adId, instance);
    }

    /** Which of the two units of a dynamic-price test loaded (1: the test unit). */
    public void reportDynamicTest(int testWon, String firstAdId, String secondAdId) {
        CacheStore.putString("key_admob_dynamic_test_" + firstAdId, testWon + "," + secondAdId);
    }

    /** The best price the unit fills at (0.01 when nothing is known). */
    public double getEcpm(String adId) {
        return instance(adId).getHighPriceSeg();
    }

    public double getRealEcpm(String adId) {
        return getEcpm(adId);
    }

    /** The highest price the unit fills at, at least at the given rate. */
    public double getFloorEcpm(double minFillRate, String adId) {
        return instance(adId).getMidPriceSeg(minFillRate);
    }

    public double getWeightedEcpm(double minFillRate, String adId) {
        return getFloorEcpm(minFillRate, adId);
    }
}
