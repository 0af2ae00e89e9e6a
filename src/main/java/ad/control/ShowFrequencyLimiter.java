/*
 * Limits how often ads are shown, at five scopes: all ads, each ad type, each instance, each ad
 * network platform, and each platform and ad type pair. recordShow appends the current time in
 * seconds to the in-memory list of every scope with a configured interval. isShowLimited trims
 * those lists, and when one holds more entries than its limit it writes a block-until time to
 * PrefsStore and refuses. At each scope the block-until time is checked first, so a block lasts
 * its full duration even after the list empties. Both methods share the singleton's fields and
 * reload configuration into them on every call.
 */
package ad.control;

import android.content.Context;

import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.data.ShowFrequencyInterval;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ads.config.AdConfigManager;
import app.ads.ActivityUtil;
import prefs.PrefsStore;
import sdk.core.SdkCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ShowFrequencyLimiter {
    /**
     * Created lazily by getInstance; the timestamp lists below live only in this object, while
     * block-until times go to PrefsStore.
     */
    public static ShowFrequencyLimiter instance;
    /**
     * Show times in seconds across all ads, oldest first, paired with the "global" entry of the
     * global config map.
     */
    public final ArrayList globalShowTimes = new ArrayList();
    /**
     * Ad type, as a boxed Integer, to a list of show times in seconds, paired with the global
     * config entry keyed by the ad type as a string.
     */
    public final HashMap typeShowTimes = new HashMap();
    /**
     * Instance id, as a boxed Long, to show times in seconds. Lookups must box the id as a Long
     * too, or they miss the lists that recordShow put.
     */
    public final HashMap instanceShowTimes = new HashMap();
    /**
     * Platform id, as an Integer, to show times, paired with the "global" entry of the ad network
     * map.
     */
    public final HashMap adnShowTimes = new HashMap();
    /**
     * Platform id to a map from ad type to show times, paired with the ad network map's entry
     * keyed by the ad type.
     */
    public final HashMap adnTypeShowTimes = new HashMap();
    /**
     * Reassigned from the ad info on every call, including to null, which turns the instance scope
     * off.
     */
    public ShowFrequencyInterval instanceShowInterval;
    /**
     * Both maps are keyed by "global" or by an ad type string. Each is reassigned only when its
     * config object is non-null, so when getAdnData or getGlobalConfig returns null the map read
     * on an earlier call stays in use.
     */
    public Map<String, ShowFrequencyInterval> globalShowIntervals;
    public Map<String, ShowFrequencyInterval> adnShowIntervals;
    public static ShowFrequencyLimiter getInstance() {
        if (instance == null) {
            synchronized (ShowFrequencyLimiter.class) {
                if (instance == null) {
                    instance = new ShowFrequencyLimiter();
                }
            }
        }
        return instance;
    }
    // Timestamps are kept oldest first; drops those older than the interval.
    public static void trimExpired(int intervalSeconds, long nowSeconds, List list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (nowSeconds - ((Long) iterator.next()).longValue() <= intervalSeconds) {
                return;
            }
            iterator.remove();
        }
    }
    /**
     * Same pattern as the load limiters: stores the flag under the instance key only when it
     * changed and a placement rule exists for the placement id.
     */
    public static void updateLimitFlag(OptAdInfoInner optAdInfoInner, boolean limited) {
        if (optAdInfoInner == null) {
            return;
        }
        Context appContext = SdkCore.getInstance().getAppContext();
        if (PrefsStore.getBoolean(appContext, "key_ad_show_frequency_last_limit," + optAdInfoInner.getInstanceId()) != limited) {
            AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance().getPlacementRule(appContext, optAdInfoInner.getPlacementId());
            if (placementRule == null) {
                return;
            }
            placementRule.getRuleId();
            String extraInfo = placementRule.getAdExtraInfo().placementId;
            String extraDetail = placementRule.getAdExtraInfo().placementKey;
            LimitType limitType = LimitType.REQUEST_RETRY_LIMITED;
            PrefsStore.putBoolean(appContext, "key_ad_show_frequency_last_limit," + optAdInfoInner.getInstanceId(), limited);
        }
    }
    /**
     * Returns true when the ad must not be shown; a null ad counts as limited. Scopes are tested
     * in a fixed order: global, global per type, instance, network, then network per type. The
     * first limited scope returns. Each scope first checks its stored block-until time, then its
     * recent show count.
     */
    public final boolean isShowLimited(OptAdInfoInner optAdInfoInner) {
        if (optAdInfoInner == null) {
            return true;
        }
        Context appContext = SdkCore.getInstance().getAppContext();
        int platformId = optAdInfoInner.getPlatformId();
        int adType = optAdInfoInner.getAdType();
        long instanceId = optAdInfoInner.getInstanceId();
        this.instanceShowInterval = optAdInfoInner.getShowFrequencyInterval();
        AdnData adnData = AdConfigManager.getInstance().getAdnData(platformId);
        GlobalConfig globalConfig = AdConfigManager.getInstance().getGlobalConfig();
        if (adnData != null) {
            this.adnShowIntervals = adnData.getShowFrequencyIntervalMap();
        }
        if (globalConfig != null) {
            this.globalShowIntervals = globalConfig.getShowFrequencyIntervalMap();
        }
        // Seconds, matching both the stored timestamps and the block-until values.
        long nowSeconds = System.currentTimeMillis() / 1000;
        // A stored block-until time later than now refuses at once, without looking at any counts.
        if (nowSeconds < PrefsStore.getLong(appContext, "show_frequency_global")) {
            updateLimitFlag(optAdInfoInner, true);
            return true;
        }
        Map<String, ShowFrequencyInterval> globalMap = this.globalShowIntervals;
        if (globalMap != null && globalMap.containsKey("global")) {
            ShowFrequencyInterval globalInterval = this.globalShowIntervals.get("global");
            if (globalInterval != null) {
                ArrayList globalTimes = globalShowTimes;
                trimExpired(globalInterval.getInterval(), nowSeconds, globalTimes);
                // More than limit entries are needed. With limit 3, four shows within the interval
                // trigger the block, because shows are counted before the next one happens.
                if (globalTimes.size() > globalInterval.getLimit()) {
                    // Starts a block lasting getBlockDuration seconds from now. Later calls refuse
                    // at the check above until it expires, whatever the list holds.
                    PrefsStore.putLong(appContext, "show_frequency_global", globalInterval.getBlockDuration() + nowSeconds);
                    updateLimitFlag(optAdInfoInner, true);
                    return true;
                }
            }
        }
        if (nowSeconds < PrefsStore.getLong(appContext, "show_frequency_global_type," + adType)) {
            updateLimitFlag(optAdInfoInner, true);
            return true;
        }
        Map<String, ShowFrequencyInterval> globalTypeMap = this.globalShowIntervals;
        if (globalTypeMap != null && globalTypeMap.containsKey("" + adType)) {
            ShowFrequencyInterval typeInterval = this.globalShowIntervals.get(adType + "");
            if (typeInterval != null) {
                // No list yet means recordShow has not logged this type, so the count check is
                // skipped.
                List typeTimes = (List) typeShowTimes.get(adType);
                if (typeTimes != null) {
                    trimExpired(typeInterval.getInterval(), nowSeconds, typeTimes);
                    if (typeTimes.size() > typeInterval.getLimit()) {
                        PrefsStore.putLong(appContext, "show_frequency_global_type," + adType, typeInterval.getBlockDuration() + nowSeconds);
                        updateLimitFlag(optAdInfoInner, true);
                        return true;
                    }
                }
            }
        }
        if (nowSeconds < PrefsStore.getLong(appContext, "show_frequency_instance," + instanceId)) {
            updateLimitFlag(optAdInfoInner, true);
            return true;
        }
        // This scope's interval comes from the ad info itself rather than a config map, and
        // applies only when that value is non-null.
        if (this.instanceShowInterval != null) {
            List instanceTimes = (List) instanceShowTimes.get(instanceId);
            if (instanceTimes != null) {
                trimExpired(this.instanceShowInterval.getInterval(), nowSeconds, instanceTimes);
                if (instanceTimes.size() > this.instanceShowInterval.getLimit()) {
                    PrefsStore.putLong(appContext, ActivityUtil.buildInstanceKey(instanceId, "show_frequency_instance,"), this.instanceShowInterval.getBlockDuration() + nowSeconds);
                    updateLimitFlag(optAdInfoInner, true);
                    return true;
                }
            }
        }
        // Network-wide block for this platform, written below when the "global" entry of the
        // network map is exceeded.
        if (nowSeconds < PrefsStore.getLong(appContext, "show_frequency_adn," + platformId)) {
            updateLimitFlag(optAdInfoInner, true);
            return true;
        }
        Map<String, ShowFrequencyInterval> adnMap = this.adnShowIntervals;
        if (adnMap != null && adnMap.containsKey("global")) {
            ShowFrequencyInterval adnInterval = this.adnShowIntervals.get("global");
            if (adnInterval != null) {
                List adnTimes = (List) adnShowTimes.get(platformId);
                if (adnTimes != null) {
                    trimExpired(adnInterval.getInterval(), nowSeconds, adnTimes);
                    if (adnTimes.size() > adnInterval.getLimit()) {
                        PrefsStore.putLong(appContext, "show_frequency_adn," + platformId, adnInterval.getBlockDuration() + nowSeconds);
                        updateLimitFlag(optAdInfoInner, true);
                        return true;
                    }
                }
            }
        }
        if (nowSeconds < PrefsStore.getLong(appContext, "show_frequency_adn_type," + platformId + "," + adType)) {
            updateLimitFlag(optAdInfoInner, true);
            return true;
        }
        Map<String, ShowFrequencyInterval> adnTypeMap = this.adnShowIntervals;
        if (adnTypeMap != null && adnTypeMap.containsKey("" + adType)) {
            ShowFrequencyInterval adnTypeInterval = this.adnShowIntervals.get(adType + "");
            if (adnTypeInterval != null) {
                // Two-level lookup, first by platform id and then by ad type; if either level is
                // missing the check is skipped.
                Map adnTypeTimesMap = (Map) adnTypeShowTimes.get(platformId);
                if (adnTypeTimesMap != null) {
                    List adnTypeTimes = (List) adnTypeTimesMap.get(adType);
                    if (adnTypeTimes != null) {
                        trimExpired(adnTypeInterval.getInterval(), nowSeconds, adnTypeTimes);
                        if (adnTypeTimes.size() > adnTypeInterval.getLimit()) {
                            PrefsStore.putLong(appContext,
                                    "show_frequency_adn_type," + platformId + ","
                                    + adType, adnTypeInterval.getBlockDuration() + nowSeconds);
                            updateLimitFlag(optAdInfoInner, true);
                            return true;
                        }
                    }
                }
            }
        }
        // No scope is blocked or over its limit. The false flag is persisted too, so a later limit
        // is seen as a change.
        updateLimitFlag(optAdInfoInner, false);
        return false;
    }
    /**
     * Must be called after each show for isShowLimited to count it. It adds now to every scope
     * whose interval is configured, creating lists on first use and trimming old entries before
     * appending. Scopes without an interval collect nothing, so their counts stay empty.
     */
    public final void recordShow(OptAdInfoInner optAdInfoInner) {
        if (optAdInfoInner == null) {
            return;
        }
        int platformId = optAdInfoInner.getPlatformId();
        int adType = optAdInfoInner.getAdType();
        long instanceId = optAdInfoInner.getInstanceId();
        this.instanceShowInterval = optAdInfoInner.getShowFrequencyInterval();
        AdnData adnData = AdConfigManager.getInstance().getAdnData(platformId);
        GlobalConfig globalConfig = AdConfigManager.getInstance().getGlobalConfig();
        if (adnData != null) {
            this.adnShowIntervals = adnData.getShowFrequencyIntervalMap();
        }
        if (globalConfig != null) {
            this.globalShowIntervals = globalConfig.getShowFrequencyIntervalMap();
        }
        long nowSeconds = System.currentTimeMillis() / 1000;
        Map<String, ShowFrequencyInterval> globalMap = this.globalShowIntervals;
        if (globalMap != null && globalMap.containsKey("global")) {
            ShowFrequencyInterval globalInterval = this.globalShowIntervals.get("global");
            if (globalInterval != null) {
                ArrayList globalTimes = globalShowTimes;
                // trimExpired removes nothing from an empty list, so this guard only skips the
                // call.
                if (!globalTimes.isEmpty()) {
                    trimExpired(globalInterval.getInterval(), nowSeconds, globalTimes);
                }
                globalTimes.add(Long.valueOf(nowSeconds));
            }
        }
        Map<String, ShowFrequencyInterval> globalTypeMap = this.globalShowIntervals;
        if (globalTypeMap != null && globalTypeMap.containsKey("" + adType)) {
            ShowFrequencyInterval typeInterval = this.globalShowIntervals.get(adType + "");
            if (typeInterval != null) {
                HashMap typeTimesMap = typeShowTimes;
                List typeTimes = (List) typeTimesMap.get(adType);
                if (typeTimes == null) {
                    ArrayList newTypeTimes = new ArrayList();
                    newTypeTimes.add(Long.valueOf(nowSeconds));
                    // The key is the boxed Integer ad type, the same boxing isShowLimited uses for
                    // its lookup.
                    typeTimesMap.put(adType, newTypeTimes);
                } else {
                    trimExpired(typeInterval.getInterval(), nowSeconds, typeTimes);
                    typeTimes.add(Long.valueOf(nowSeconds));
                }
            }
        }
        // Unlike the other scopes, the instance list is filled whenever the ad info carries an
        // interval, with no map lookup.
        if (this.instanceShowInterval != null) {
            HashMap instanceTimesMap = instanceShowTimes;
            List instanceTimes = (List) instanceTimesMap.get(instanceId);
            if (instanceTimes == null) {
                ArrayList newInstanceTimes = new ArrayList();
                newInstanceTimes.add(Long.valueOf(nowSeconds));
                instanceTimesMap.put(instanceId, newInstanceTimes);
            } else {
                trimExpired(this.instanceShowInterval.getInterval(), nowSeconds, instanceTimes);
                instanceTimes.add(Long.valueOf(nowSeconds));
            }
        }
        Map<String, ShowFrequencyInterval> adnMap = this.adnShowIntervals;
        if (adnMap != null && adnMap.containsKey("global")) {
            ShowFrequencyInterval adnInterval = this.adnShowIntervals.get("global");
            if (adnInterval != null) {
                HashMap adnTimesMap = adnShowTimes;
                List adnTimes = (List) adnTimesMap.get(platformId);
                if (adnTimes == null) {
                    ArrayList newAdnTimes = new ArrayList();
                    newAdnTimes.add(Long.valueOf(nowSeconds));
                    adnTimesMap.put(platformId, newAdnTimes);
                } else {
                    trimExpired(adnInterval.getInterval(), nowSeconds, adnTimes);
                    adnTimes.add(Long.valueOf(nowSeconds));
                }
            }
        }
        Map<String, ShowFrequencyInterval> adnTypeMap = this.adnShowIntervals;
        if (adnTypeMap != null && adnTypeMap.containsKey("" + adType)) {
            ShowFrequencyInterval adnTypeInterval = this.adnShowIntervals.get(adType + "");
            if (adnTypeInterval != null) {
                HashMap platformTimesMap = adnTypeShowTimes;
                Map adnTypeTimesMap = (Map) platformTimesMap.get(platformId);
                // First show for this platform in the per-type scope, so the inner map is built
                // with a one-element list.
                if (adnTypeTimesMap == null) {
                    HashMap newTypeTimesMap = new HashMap();
                    ArrayList newTimes = new ArrayList();
                    newTimes.add(Long.valueOf(nowSeconds));
                    newTypeTimesMap.put(adType, newTimes);
                    platformTimesMap.put(platformId, newTypeTimesMap);
                } else {
                    List adnTypeTimes = (List) adnTypeTimesMap.get(adType);
                    if (adnTypeTimes == null) {
                        ArrayList newAdnTypeTimes = new ArrayList();
                        newAdnTypeTimes.add(Long.valueOf(nowSeconds));
                        adnTypeTimesMap.put(adType, newAdnTypeTimes);
                    } else {
                        trimExpired(adnTypeInterval.getInterval(), nowSeconds, adnTypeTimes);
                        adnTypeTimes.add(Long.valueOf(nowSeconds));
                    }
                }
            }
        }
    }
}
