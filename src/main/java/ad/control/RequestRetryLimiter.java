/*
 * Backs off ad loads after failures. recordLoadFail stores, per instance, the time of the last
 * failure and a running failure count. isLoadFailLimited maps that count to a retry interval
 * through tiered thresholds from getRetryIntervals, and refuses loads until that interval has
 * passed since the last failure. Retry maps are keyed by failure-count thresholds written as
 * strings and hold intervals in seconds. updateLimitFlag persists the last outcome per instance,
 * writing only on change.
 */
package ad.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ads.config.AdConfigManager;
import app.ads.ActivityUtil;
import prefs.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;

public final class RequestRetryLimiter {
    /**
     * Fallback used when no instance, network or global retry map is configured. It is created and
     * filled on first need, then returned as the same shared object by later calls.
     */
    public static TreeMap<String, Integer> defaultRetryIntervals = null;
    /**
     * Precedence: the instance's map, then the map in the ad network data for its platform id,
     * then the global config's map, each used only if non-null and non-empty.
     */
    public static TreeMap<String, Integer> getRetryIntervals(OptAdInfoInner optAdInfoInner) {
        if (optAdInfoInner.getRequestRetryInterval() != null && !optAdInfoInner.getRequestRetryInterval().isEmpty()) {
            return sortIntervals(optAdInfoInner.getRequestRetryInterval());
        }
        AdnData adnData = AdConfigManager.getInstance().getAdnData(optAdInfoInner.getPlatformId());
        if (adnData != null && adnData.getRequestRetryInterval() != null && !adnData.getRequestRetryInterval().isEmpty()) {
            return sortIntervals(adnData.getRequestRetryInterval());
        }
        GlobalConfig globalConfig = AdConfigManager.getInstance().getGlobalConfig();
        if (globalConfig != null && globalConfig.getRequestRetryInterval() != null && !globalConfig.getRequestRetryInterval().isEmpty()) {
            return sortIntervals(globalConfig.getRequestRetryInterval());
        }
        TreeMap<String, Integer> treeMap = defaultRetryIntervals;
        if (treeMap == null || treeMap.isEmpty()) {
            if (defaultRetryIntervals == null) {
                defaultRetryIntervals = new TreeMap<>();
            }
            // Every default threshold maps to 0 seconds, so with these defaults isLoadFailLimited
            // never limits.
            defaultRetryIntervals.put("2", 0);
            defaultRetryIntervals.put("5", 0);
            defaultRetryIntervals.put("8", 0);
            defaultRetryIntervals.put("10", 0);
        }
        return defaultRetryIntervals;
    }
    /**
     * Returns a new TreeMap holding the same entries. The TreeMap orders its String keys as text
     * whatever the insertion order, so "10" comes before "2". Numeric order has to be recovered by
     * parsing the keys, as isLoadFailLimited does. A non-numeric key makes parseInt throw, and a
     * null value makes requireNonNull throw.
     */
    public static TreeMap<String, Integer> sortIntervals(Map<String, Integer> map) {
        TreeMap<String, Integer> treeMap = new TreeMap<>();
        if (map != null) {
            ArrayList arrayList = new ArrayList(map.keySet());
            Collections.sort(arrayList, (a, b) -> Integer.compare(Integer.parseInt((String) a), Integer.parseInt((String) b)));
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                treeMap.put(key, Objects.requireNonNull(map.get(key)));
            }
        }
        return treeMap;
    }
    public static boolean isLoadFailLimited(Context context, OptAdInfoInner optAdInfoInner) {
        long instanceId = optAdInfoInner.getInstanceId();
        int failCount = PrefsStore.getInt(context, "key_ad_load_fail_count," + instanceId);
        AdLog.isShowDLog();
        // No failures recorded, so the instance is not limited.
        if (failCount == 0) {
            updateLimitFlag(context, optAdInfoInner, false);
            return false;
        }
        int retryInterval = -1;
        try {
            TreeMap<String, Integer> retryIntervals = getRetryIntervals(optAdInfoInner);
            // Parsed thresholds in numeric order, because the map's String keys sort as text.
            TreeSet<Integer> treeSet = new TreeSet<>();
            for (Map.Entry<String, Integer> entry : retryIntervals.entrySet()) {
                treeSet.add(Integer.valueOf(Integer.parseInt(entry.getKey())));
            }
            Integer[] counts = (Integer[]) treeSet.toArray(new Integer[0]);
            int maxCount = counts[counts.length - 1].intValue();
            // Example with {"2": 10, "5": 60}: 1 failure reaches no threshold and keeps -1. 3
            // failures use 10 s, and 5 or more use 60 s.
            if (failCount >= maxCount) {
                retryInterval = retryIntervals.get(String.valueOf(maxCount)).intValue();
            } else {
                // Use the interval of the highest threshold the fail count has reached.
                for (Integer num : treeSet) {
                    if (failCount >= num.intValue()) {
                        retryInterval = retryIntervals.get(String.valueOf(num)).intValue();
                    }
                }
            }
        } catch (Throwable th) {
            // A throw while reading the map leaves retryInterval at the last value assigned, which
            // is -1 if none was.
            th.printStackTrace();
        }
        AdLog.isShowDLog();
        // A count below the lowest threshold, or an interval of 0 or less, means not limited.
        if (retryInterval <= 0) {
            updateLimitFlag(context, optAdInfoInner, false);
            return false;
        }
        long intervalMillis = retryInterval * 1000L;
        long failTime = PrefsStore.getLong(context, "key_ad_load_fail_time," + instanceId);
        if (AdLog.isShowDLog()) {
            Locale locale = Locale.US;
            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", locale).format(Long.valueOf(failTime));
            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", locale).format(Long.valueOf(failTime + intervalMillis));
        }
        long elapsed = System.currentTimeMillis() - failTime;
        AdLog.isShowDLog();
        // Strictly greater: with a 10 s interval and a failure at T, a load at T+10 s is still
        // refused and one at T+11 s is allowed.
        if (elapsed > intervalMillis) {
            AdLog.isShowDLog();
            updateLimitFlag(context, optAdInfoInner, false);
            return false;
        }
        AdLog.isShowDLog();
        updateLimitFlag(context, optAdInfoInner, true);
        return true;
    }
    public static void updateLimitFlag(Context context, OptAdInfoInner optAdInfoInner, boolean limited) {
        if (optAdInfoInner == null) {
            return;
        }
        String buildInstanceKey = ActivityUtil.buildInstanceKey(optAdInfoInner.getInstanceId(), "key_ad_load_fail_last_limit,");
        SharedPreferences preferences = PrefsStore.getPreferences(context);
        // Missing preferences read as false. The stored flag changes only when it differs from
        // limited and a placement rule exists for the ad's placement id.
        if ((preferences != null ? preferences.getBoolean(buildInstanceKey, false) : false) != limited) {
            AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance().getPlacementRule(context, optAdInfoInner.getPlacementId());
            if (placementRule == null) {
                return;
            }
            placementRule.getRuleId();
            String extraInfo = placementRule.getAdExtraInfo().placementId;
            optAdInfoInner.getPlacementId();
            LimitType limitType = LimitType.REQUEST_RETRY_LIMITED;
            PrefsStore.putBoolean(context, "key_ad_load_fail_last_limit," + optAdInfoInner.getInstanceId(), limited);
        }
    }
    /**
     * Passing failCount 0 resets both the stored time and the count to 0. Any other value stamps
     * the current time and adds to the stored count, so a stored 2 plus 1 gives 3.
     */
    public static void recordLoadFail(Context context, long instanceId, int failCount) {
        long currentTimeMillis = System.currentTimeMillis();
        if (failCount == 0) {
            currentTimeMillis = 0;
        }
        PrefsStore.putLong(context, ActivityUtil.buildInstanceKey(instanceId, "key_ad_load_fail_time,"), currentTimeMillis);
        int storedCount = PrefsStore.getInt(context, "key_ad_load_fail_count," + instanceId);
        if (failCount == 0) {
            failCount = 0;
        } else {
            failCount += storedCount;
        }
        AdLog.isShowDLog();
        PrefsStore.putInt(context, failCount, "key_ad_load_fail_count," + instanceId);
    }
}
