/*
 * Decides for each ad instance whether a show-rate limit applies, using daily counters kept in
 * shared preferences under keys built from platform id, ad type and instance id. recordLoadSuccess
 * and recordShow bump the load-success and show counters, stamping today's date and zeroing both
 * counters whenever the stored date is not today. isShowRateLimited reads those counters, compares
 * the show-to-load ratio with the rate from getConsumptionConfig, and passes the outcome to
 * setLastLimit. Counts only build up across calls on the same local day, so the limit can hold
 * only after loads have been recorded today.
 */
package ad.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.ConsumptionConfig;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ads.config.AdConfigManager;
import prefs.PrefsStore;

public final class AdShowRateHelper {
    /**
     * Tries four lookups and returns the first non-null hit: the platform's map under the ad type
     * as a string, then its "global" entry, then the global config's map under the ad type, then
     * its "global" entry. For ad type 2 the keys tried are "2", "global", "2", "global". Returns
     * null when none exists or when the global config or its map is null.
     */
    public static ConsumptionConfig getConsumptionConfig(int platformId, int adType) {
        String adTypeKey = String.valueOf(adType);
        ConsumptionConfig consumptionConfig = null;
        AdnData adnData = AdConfigManager.getInstance().getAdnData(platformId);
        if (adnData != null && adnData.getConsumptionConfig() != null) {
            if (adnData.getConsumptionConfig().containsKey(adTypeKey)) {
                consumptionConfig = adnData.getConsumptionConfig().get(adTypeKey);
            }
            if (consumptionConfig == null && adnData.getConsumptionConfig().containsKey("global")) {
                consumptionConfig = adnData.getConsumptionConfig().get("global");
            }
        }
        if (consumptionConfig != null) {
            return consumptionConfig;
        }
        GlobalConfig globalConfig = AdConfigManager.getInstance().getGlobalConfig();
        if (globalConfig == null || globalConfig.getConsumptionConfig() == null) {
            return consumptionConfig;
        }
        if (globalConfig.getConsumptionConfig().containsKey(adTypeKey)) {
            consumptionConfig = globalConfig.getConsumptionConfig().get(adTypeKey);
        }
        return (consumptionConfig != null || !globalConfig.getConsumptionConfig().containsKey("global")) ? consumptionConfig : globalConfig.getConsumptionConfig().get("global");
    }

    /**
     * Uses the default time zone, and the counters compare these strings for equality, so a new
     * local day counts as a date change.
     */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * Returns true only when the stored date is today, today's load count is non-zero and at least
     * the success threshold, the configured rate is positive and the show ratio is within it.
     * Every call with a non-null ad passes its result to setLastLimit, so the stored last-limit
     * flag follows the latest check.
     */
    public static boolean isShowRateLimited(Context context, OptAdInfoInner optAdInfoInner) {
        if (optAdInfoInner == null) {
            return false;
        }
        int platformId = optAdInfoInner.getPlatformId();
        int adType = optAdInfoInner.getAdType();
        long instanceId = optAdInfoInner.getInstanceId();
        String todayDate = getTodayDate();
        boolean limited = false;
        // These keys must match the ones built in recordLoadSuccess and recordShow character for
        // character, or the counts read here are not the ones written there.
        String dateKey = new StringBuilder("key_adn_date_show_rate,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString();
        String loadSuccessKey = new StringBuilder("key_adn_load_success_count,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString();
        String showCountKey = new StringBuilder("key_adn_show_count,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString();
        String savedDate = "";
        SharedPreferences preferences = PrefsStore.getPreferences(context);
        if (preferences != null) {
            savedDate = preferences.getString(dateKey, "");
        }
        // An empty date means nothing has been recorded yet, and a different date means the counts
        // are from an earlier day; in both cases they are ignored here, not reset.
        if (TextUtils.isEmpty(savedDate)) {
            setLastLimit(context, optAdInfoInner, false);
        } else if (!TextUtils.equals(todayDate, savedDate)) {
            setLastLimit(context, optAdInfoInner, false);
        } else {
            int loadSuccessCount = PrefsStore.getInt(context, loadSuccessKey);
            int showCount = PrefsStore.getInt(context, showCountKey);
            // A zero count also keeps the division below from getting a zero divisor.
            if (loadSuccessCount == 0) {
                setLastLimit(context, optAdInfoInner, false);
            } else {
                ConsumptionConfig consumptionConfig = getConsumptionConfig(platformId, adType);
                // Without a consumption config the threshold is 3, so 2 recorded loads stop here
                // unlimited.
                if (loadSuccessCount < (consumptionConfig != null ? consumptionConfig.getSuccessThreshold() : 3)) {
                    setLastLimit(context, optAdInfoInner, false);
                } else {
                    ConsumptionConfig consumptionConfig2 = getConsumptionConfig(platformId, adType);
                    // A missing config or a rate of zero or less turns the limit off.
                    double sceneImprRate = consumptionConfig2 != null ? consumptionConfig2.getSceneImprRate() : 0.0d;
                    if (sceneImprRate <= 0.0d) {
                        setLastLimit(context, optAdInfoInner, false);
                    } else {
                        // The ratio is rounded to three decimals with rounding mode 4, half-up: 1
                        // show over 4 loads gives 0.250, which is limited against a rate of 0.3,
                        // while 2 shows give 0.500 and are not. Any exception in the arithmetic
                        // counts as unlimited.
                        try {
                            // limited while today's show/load ratio has not exceeded the configured rate
                            if (new BigDecimal(showCount).divide(new BigDecimal(loadSuccessCount), 3, 4).doubleValue() - sceneImprRate <= 0.0d) {
                                limited = true;
                            }
                            setLastLimit(context, optAdInfoInner, limited);
                            return limited;
                        } catch (Exception e) {
                            setLastLimit(context, optAdInfoInner, false);
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * When the stored date is empty or not today, the date is stamped and both counters are zeroed
     * before the increment, so the first load of a day leaves the load count at 1 and the show
     * count at 0.
     */
    public static void recordLoadSuccess(Context context, int platformId, int adType, long instanceId) {
        String todayDate = getTodayDate();
        String dateKey = new StringBuilder("key_adn_date_show_rate,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString();
        String savedDate = "";
        SharedPreferences preferences = PrefsStore.getPreferences(context);
        if (preferences != null) {
            savedDate = preferences.getString(dateKey, "");
        }
        // An empty stored date also fails the equality check below, so a first record stamps the
        // date twice and still zeroes both counters.
        if (TextUtils.isEmpty(savedDate)) {
            PrefsStore.putString(context, new StringBuilder("key_adn_date_show_rate,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString(), todayDate);
        }
        if (!TextUtils.equals(todayDate, savedDate)) {
            PrefsStore.putString(context, new StringBuilder("key_adn_date_show_rate,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString(), todayDate);
            PrefsStore.putInt(context, 0, new StringBuilder("key_adn_load_success_count,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString());
            PrefsStore.putInt(context, 0, new StringBuilder("key_adn_show_count,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString());
        }
        PrefsStore.putInt(context, PrefsStore.getInt(context, new StringBuilder("key_adn_load_success_count,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString()) + 1, new StringBuilder("key_adn_load_success_count,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString());
    }

    /**
     * Mirrors recordLoadSuccess for the show counter; both methods use the same date key, so
     * whichever runs first on a new day resets both counters.
     */
    public static void recordShow(Context context, int platformId, int adType, long instanceId) {
        String todayDate = getTodayDate();
        String dateKey = new StringBuilder("key_adn_date_show_rate,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString();
        String savedDate = "";
        SharedPreferences preferences = PrefsStore.getPreferences(context);
        if (preferences != null) {
            savedDate = preferences.getString(dateKey, "");
        }
        if (TextUtils.isEmpty(savedDate)) {
            PrefsStore.putString(context, new StringBuilder("key_adn_date_show_rate,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString(), todayDate);
        }
        if (!TextUtils.equals(todayDate, savedDate)) {
            PrefsStore.putString(context, new StringBuilder("key_adn_date_show_rate,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString(), todayDate);
            PrefsStore.putInt(context, 0, new StringBuilder("key_adn_load_success_count,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString());
            PrefsStore.putInt(context, 0, new StringBuilder("key_adn_show_count,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString());
        }
        PrefsStore.putInt(context, PrefsStore.getInt(context, new StringBuilder("key_adn_show_count,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString()) + 1, new StringBuilder("key_adn_show_count,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString());
    }

    /**
     * Writes the flag only when it differs from the stored one and the placement has a rule. With
     * no rule the flag stays as it was, so the same change is tried again on the next call.
     */
    public static void setLastLimit(Context context, OptAdInfoInner optAdInfoInner, boolean limited) {
        if (optAdInfoInner == null) {
            return;
        }
        int platformId = optAdInfoInner.getPlatformId();
        int adType = optAdInfoInner.getAdType();
        long instanceId = optAdInfoInner.getInstanceId();
        String lastLimitKey = new StringBuilder("key_adn_last_limit,").append(platformId).append(",").append(adType).append(",").append(instanceId).toString();
        SharedPreferences preferences = PrefsStore.getPreferences(context);
        boolean lastLimited = false;
        if (preferences != null) {
            lastLimited = preferences.getBoolean(lastLimitKey, false);
        }
        if (lastLimited == limited) {
            return;
        }
        AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance().getPlacementRule(context, optAdInfoInner.getPlacementId());
        if (placementRule == null) {
            return;
        }
        placementRule.getRuleId();
        String adExtra = placementRule.getAdExtraInfo().placementId;
        optAdInfoInner.getPlacementId();
        LimitType limitType = LimitType.REQUEST_RETRY_LIMITED;
        int platformId2 = optAdInfoInner.getPlatformId();
        int adType2 = optAdInfoInner.getAdType();
        long instanceId2 = optAdInfoInner.getInstanceId();
        PrefsStore.putBoolean(context, new StringBuilder("key_adn_last_limit,").append(platformId2).append(",").append(adType2).append(",").append(instanceId2).toString(), limited);
    }
}
