/*
 * Caps how often an ad instance may be loaded within a time window. recordLoad keeps a
 * per-instance "windowStart,count" string in PrefsStore, and isLoadAllowed reads it back against
 * the configured interval and limit. Both methods resolve that configuration through
 * getFrequencyInterval. recordLoad must run after each load for the count to grow, since
 * isLoadAllowed only reads it. updateLimitFlag persists the last limited or unlimited outcome per
 * instance.
 */
package ad.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.data.RequestFrequencyInterval;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ads.config.AdConfigManager;
import app.ads.ActivityUtil;
import prefs.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class RequestFrequencyLimiter {
    // Returns true when loading is still allowed.
    public static boolean isLoadAllowed(Context context, OptAdInfoInner optAdInfoInner) {
        long intervalMillis;
        int limit;
        boolean allowed;
        String key = ActivityUtil.buildInstanceKey(optAdInfoInner.getInstanceId(), "key_ad_load_count_time_info,");
        SharedPreferences preferences = PrefsStore.getPreferences(context);
        String string = "";
        if (preferences != null) {
            string = preferences.getString(key, "");
        }
        // A missing value, or one that does not split into exactly two comma-separated parts,
        // means no window is known, so loading is allowed.
        if (!TextUtils.isEmpty(string) && string.split(",").length == 2) {
            String[] split = string.split(",");
            // If the two parts are not numbers, parseLong or parseInt throws out of this method.
            long lastTime = Long.parseLong(split[0]);
            int loadCount = Integer.parseInt(split[1]);
            if (AdLog.isShowDLog()) {
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US).format(Long.valueOf(lastTime));
            }
            RequestFrequencyInterval frequencyInterval = getFrequencyInterval(optAdInfoInner);
            if (frequencyInterval != null) {
                // The configured interval is treated as seconds and scaled to milliseconds.
                long interval = frequencyInterval.getInterval() * 1000L;
                int configuredLimit = frequencyInterval.getLimit();
                limit = configuredLimit;
                intervalMillis = interval;
                AdLog.isShowDLog();
            } else {
                // With no configuration at any level the limit is 0, which the check below treats
                // as unlimited.
                intervalMillis = 0;
                limit = 0;
            }
            long currentTimeMillis = System.currentTimeMillis();
            AdLog.isShowDLog();
            allowed = true;
            // Example with an interval of 60 s, a limit of 3 and a stored "T,3": at T+30 s all
            // three conditions hold and loading is refused. From T+60 s the window has passed and
            // loading is allowed again. A limit of 0 or less never refuses.
            if (limit > 0 && currentTimeMillis - lastTime < intervalMillis && loadCount >= limit) {
                allowed = false;
            }
            updateLimitFlag(context, optAdInfoInner, !allowed);
        } else {
            updateLimitFlag(context, optAdInfoInner, false);
            allowed = true;
        }
        return allowed;
    }
    /**
     * Resolves the setting by precedence: the instance's own value, then the value in the ad
     * network data for its platform id, then the global config. Returns null when none of these
     * yields one.
     */
    public static RequestFrequencyInterval getFrequencyInterval(OptAdInfoInner optAdInfoInner) {
        RequestFrequencyInterval requestFrequencyInterval = optAdInfoInner.getRequestFrequencyInterval();
        if (requestFrequencyInterval == null) {
            AdnData adnData = AdConfigManager.getInstance().getAdnData(optAdInfoInner.getPlatformId());
            if (adnData != null) {
                requestFrequencyInterval = adnData.getRequestFrequencyInterval();
            }
        }
        if (requestFrequencyInterval != null) {
            return requestFrequencyInterval;
        }
        GlobalConfig globalConfig = AdConfigManager.getInstance().getGlobalConfig();
        if (globalConfig != null) {
            return globalConfig.getRequestFrequencyInterval();
        }
        return requestFrequencyInterval;
    }
    // Stores "<window start>,<load count>" for the instance.
    public static void recordLoad(Context context, OptAdInfoInner optAdInfoInner) {
        long lastTime;
        int storedCount;
        // A new window starts its count at 1; only a load inside the current window increments the
        // stored count instead.
        int count = 1;
        long instanceId = optAdInfoInner.getInstanceId();
        String key = ActivityUtil.buildInstanceKey(instanceId, "key_ad_load_count_time_info,");
        SharedPreferences preferences = PrefsStore.getPreferences(context);
        String string = "";
        if (preferences != null) {
            string = preferences.getString(key, "");
        }
        if (!TextUtils.isEmpty(string) && string.split(",").length == 2) {
            String[] split = string.split(",");
            long parsedTime = Long.parseLong(split[0]);
            int parsedCount = Integer.parseInt(split[1]);
            if (AdLog.isShowDLog()) {
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US).format(Long.valueOf(parsedTime));
            }
            lastTime = parsedTime;
            storedCount = parsedCount;
        } else {
            // With nothing stored the window start is 0, so the first recorded load opens a new
            // window at the current time.
            lastTime = 0;
            storedCount = 0;
        }
        RequestFrequencyInterval frequencyInterval = getFrequencyInterval(optAdInfoInner);
        // Without a configured interval nothing is written, so isLoadAllowed keeps seeing the old
        // record, or none.
        if (frequencyInterval == null) {
            return;
        }
        long interval = frequencyInterval.getInterval() * 1000L;
        long currentTimeMillis = System.currentTimeMillis();
        // Example with a 60 s interval and a stored "T,2": a load at T+10 s writes "T,3" and keeps
        // the window start. A load at T+70 s writes the current time with count 1. An interval of
        // 0 restarts the window on every load.
        if (currentTimeMillis - lastTime >= interval) {
            lastTime = currentTimeMillis;
        } else {
            count = 1 + storedCount;
        }
        if (AdLog.isShowDLog()) {
            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US).format(Long.valueOf(lastTime));
        }
        PrefsStore.putString(context, ActivityUtil.buildInstanceKey(instanceId, "key_ad_load_count_time_info,"), lastTime + "," + count);
    }
    /**
     * Writes the boolean only when it differs from the stored one; an unchanged value returns
     * before the placement rule is looked up.
     */
    public static void updateLimitFlag(Context context, OptAdInfoInner optAdInfoInner, boolean limited) {
        if (optAdInfoInner == null) {
            return;
        }
        if (!(PrefsStore.getBoolean(context, "key_ad_load_last_limit," + optAdInfoInner.getInstanceId()) != limited)) {
            return;
        }
        AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance().getPlacementRule(context, optAdInfoInner.getPlacementId());
        // With no placement rule for the ad's placement id the flag is not stored, so the next
        // call compares against the old value again.
        if (placementRule == null) {
            return;
        }
        placementRule.getRuleId();
        String extraInfo = placementRule.getAdExtraInfo().placementId;
        optAdInfoInner.getPlacementId();
        LimitType limitType = LimitType.REQUEST_RETRY_LIMITED;
        PrefsStore.putBoolean(context, "key_ad_load_last_limit," + optAdInfoInner.getInstanceId(), limited);
    }
}
