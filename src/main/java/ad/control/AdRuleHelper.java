/*
 * Builds the ordered list of ad instances a placement rule will try, prepares such a list for
 * bidding, and prunes stored frequency data. buildAdList gathers each group's ads and narrows
 * try-layer groups to one ad per layer plus the group's last ad. It then drops the ads
 * TryLayerManager says to skip and hands the eCPM-sorted result to an AdListCallback.
 * filterAndRequestBids filters a given list in place, marks or clears a "not init" bid on platform
 * 10 ads, and starts bidding. clearStaleFrequencyData deletes entries in the
 * "AD-PREFERENCESNEW-V2" preferences whose instance id no longer appears in the placement config.
 */
package ad.control;

import android.content.Context;
import android.content.SharedPreferences;

import ads.config.PlatformConfigHolder;
import app.support.AdHelper;
import ads.placement.PlacementConfig;
import com.jalvator.ads.optAdApi.OptAdSdk;
import app.bidding.BidRequester;
import app.bidding.BidResult;
import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.wf.CloudSmithV2Bean;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optBean.net.AdPlacementData;
import sdk.core.SdkCore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdRuleHelper {
    /**
     * Collects every instance id found under placements, rules, groups and ad lists, skipping null
     * or empty levels. A null config or placement map leaves the set empty, so every id-suffixed
     * key found below then counts as stale.
     */
    public static void clearStaleFrequencyData(Context context, PlacementConfig placementConfig) {
        ArrayList instanceIds = new ArrayList();
        HashMap placements;
        if (!(placementConfig == null || (placements = placementConfig.placements) == null)) {
            for (AdPlacementData adPlacementData : (Collection<AdPlacementData>) placements.values()) {
                List<AdPlacementData.AdPlacementRule> rules = adPlacementData.getRules();
                if (rules != null) {
                    for (AdPlacementData.AdPlacementRule adPlacementRule : rules) {
                        List<GroupData> groups = adPlacementRule.getGroups();
                        if (groups != null && !groups.isEmpty()) {
                            for (GroupData groupData : groups) {
                                List<OptAdInfoInner> adList = groupData.getAdList();
                                if (adList != null && !adList.isEmpty()) {
                                    for (OptAdInfoInner adInfo : adList) {
                                        instanceIds.add(Long.valueOf(adInfo.getInstanceId()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ArrayList staleKeys = new ArrayList();
        Map<String, ?> all = (context == null ? null : context.getSharedPreferences("AD-PREFERENCESNEW-V2", 0)).getAll();
        // Keys have the form prefix,id. Splitting on commas must give exactly two parts before the
        // id is checked against the configured set.
        for (String str : all.keySet()) {
            long instanceId;
            // For a stale id such as 42, the paired key_ad_load_last_limit,42 is queued along with
            // the count key. A key with any other part count, for example one containing two
            // commas, is queued outright.
            if (str.startsWith("key_ad_load_count_time_info")) {
                String[] split = str.split(",");
                if (split.length == 2) {
                    instanceId = Long.parseLong(split[1]);
                    if (!instanceIds.contains(instanceId)) {
                        StringBuilder sb = new StringBuilder("key_ad_load_count_time_info,");
                        sb.append(instanceId);
                        staleKeys.add(sb.toString());
                        sb = new StringBuilder("key_ad_load_last_limit,");
                        sb.append(instanceId);
                        staleKeys.add(sb.toString());
                    }
                } else {
                    staleKeys.add(str);
                }
            }
            // A stale fail count takes its fail time and last-limit keys with it, so those keys
            // need no scan of their own.
            if (str.startsWith("key_ad_load_fail_count")) {
                String[] split = str.split(",");
                if (split.length == 2) {
                    instanceId = Long.parseLong(split[1]);
                    if (!instanceIds.contains(instanceId)) {
                        StringBuilder sb = new StringBuilder("key_ad_load_fail_count,");
                        sb.append(instanceId);
                        staleKeys.add(sb.toString());
                        sb = new StringBuilder("key_ad_load_fail_time,");
                        sb.append(instanceId);
                        staleKeys.add(sb.toString());
                        sb = new StringBuilder("key_ad_load_fail_last_limit,");
                        sb.append(instanceId);
                        staleKeys.add(sb.toString());
                    }
                } else {
                    staleKeys.add(str);
                }
            }
            // Unlike the two load prefixes above, show frequency keys with a malformed suffix are
            // kept. Only well-formed keys with an unknown id are queued.
            if (str.startsWith("show_frequency_instance")) {
                String[] split = str.split(",");
                if (split.length == 2) {
                    String idText = split[1];
                    if (!instanceIds.contains(Long.parseLong(idText))) {
                        StringBuilder sb = new StringBuilder("show_frequency_instance,");
                        sb.append(idText);
                        staleKeys.add(sb.toString());
                    }
                }
            }
            if (str.startsWith("key_ad_show_frequency_last_limit")) {
                String[] split = str.split(",");
                if (split.length == 2) {
                    String idText = split[1];
                    if (!instanceIds.contains(Long.parseLong(idText))) {
                        StringBuilder sb = new StringBuilder("key_ad_show_frequency_last_limit,");
                        sb.append(idText);
                        staleKeys.add(sb.toString());
                    }
                }
            }
        }
        if (!staleKeys.isEmpty()) {
            SharedPreferences.Editor edit;
            Iterator it = staleKeys.iterator();
            // Each key is removed with its own editor and apply call, so the removals are queued
            // one at a time rather than in a single batch.
            while (it.hasNext()) {
                String key = (String) it.next();
                SharedPreferences sharedPreferences = context == null ? null : context.getSharedPreferences("AD-PREFERENCESNEW-V2", 0);
                if (sharedPreferences != null) {
                    edit = sharedPreferences.edit();
                    edit.remove(key);
                    edit.apply();
                }
            }
        }
    }

    /**
     * Walks the list once and removes, in place, the ads that TryLayerManager.shouldSkipAd
     * rejects. The same list object is then passed to BidRequester and BidSorter.
     */
    public static void filterAndRequestBids(Context context, AdPlacementData.AdPlacementRule adPlacementRule, ArrayList arrayList, AdListCallback adListCallback) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            OptAdInfoInner optAdInfoInner = (OptAdInfoInner) it.next();
            String placementId = adPlacementRule.getAdExtraInfo().placementId;
            if (TryLayerManager.shouldSkipAd(context, optAdInfoInner, stringBuilder)) {
                // Removal goes through the iterator, so the loop continues without a
                // ConcurrentModificationException. The platform check below still runs for the
                // removed ad.
                it.remove();
            }
            // A platform 10 ad gets a placeholder bid of 0.0001 USD with payload "not init" while
            // that platform exists but has not initialized; BidSortCallback keeps such ads as
            // bidded. Once the platform is initialized, or is absent from PlatformConfigHolder, a
            // leftover "not init" placeholder is cleared to null.
            if (optAdInfoInner.getPlatformId() == 10) {
                AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(10);
                if (adPlatform != null && !adPlatform.isInitSucceed()) {
                    optAdInfoInner.setBidInfo(new BidResult(0.0001d, "USD", "not init", null));
                } else if (!(optAdInfoInner.getBidInfo() == null || optAdInfoInner.getBidInfo().payload == null || !optAdInfoInner.getBidInfo().payload.equals("not init"))) {
                    optAdInfoInner.setBidInfo(null);
                }
            }
        }
        String placementId = adPlacementRule.getAdExtraInfo().placementId;
        // Bid results go to a BidSorter built from the placement id, the filtered list and the
        // caller's callback.
        BidRequester.requestBids(adPlacementRule, arrayList, new BidSorter(placementId, arrayList, adListCallback));
    }

    /**
     * A rule with no groups yields an empty list. Otherwise, groups without try-layer enabled (a
     * flag other than 1, or no setting) contribute all their ads, while try-layer groups
     * contribute chosen ads per layer. Everything is then filtered by shouldSkipAd and sorted, and
     * onResult is called directly before this method returns.
     */
    public static void buildAdList(Context context, AdPlacementData.AdPlacementRule adPlacementRule, AdListCallback adListCallback) {
        List list;
        StringBuilder sb = new StringBuilder();
        if (adPlacementRule.getGroups() == null || adPlacementRule.getGroups().isEmpty()) {
            adPlacementRule.getGroups();
            list = Collections.emptyList();
        } else {
            ArrayList availableAds = new ArrayList();
            ArrayList candidateAds = new ArrayList();
            if (adPlacementRule.getGroups() != null && !adPlacementRule.getGroups().isEmpty()) {
                for (GroupData groupData : adPlacementRule.getGroups()) {
                    if (groupData.getAdList() == null || groupData.getAdList().isEmpty() || groupData.getAdGroupSetting() == null || groupData.getAdGroupSetting().getTryLayerEnable() != 1) {
                        if (!(groupData.getAdList() == null || groupData.getAdList().isEmpty())) {
                            candidateAds.addAll(groupData.getAdList());
                        }
                    } else {
                        GroupData.AdGroupSetting adGroupSetting = groupData.getAdGroupSetting();
                        List<OptAdInfoInner> optAdList = groupData.getAdList();
                        List layerAds = new ArrayList();
                        // The group's ads are narrowed only when a context exists; with a null
                        // context the group contributes no ads at all. The platform id of the
                        // first ad is used for every layer lookup.
                        if (!(context == null || adGroupSetting == null || adGroupSetting.getTryLayerEnable() == 0 || optAdList == null || optAdList.isEmpty() || optAdList.get(0) == null)) {
                            String placementId = adPlacementRule.getAdExtraInfo().placementId;
                            int platformId = optAdList.get(0).getPlatformId();
                            List tryLayerIndices = adGroupSetting.getTryLayerIndices();
                            int layerCount = tryLayerIndices.size();
                            // csListIndex records each ad's position, so the skip loop below can
                            // step from an ad to the one after it.
                            for (int i = 0; i < optAdList.size(); i++) {
                                optAdList.get(i).setCsListIndex(i);
                            }
                            for (int layer = 0; layer < layerCount; layer++) {
                                // A remembered bean for this placement, platform and layer names
                                // the instance to start from. Without a bean the id is -1, so the
                                // search below is skipped.
                                CloudSmithV2Bean cloudSmithV2Bean = AdHelper.getCloudSmithV2Bean(placementId, platformId, layer);
                                long instanceId = cloudSmithV2Bean != null ? cloudSmithV2Bean.getInstanceId() : -1;
                                OptAdInfoInner optAdInfoInner = null;
                                // The ad right after the remembered one, added as well when the bean asks for protection
                                OptAdInfoInner nextAdInfoInner = null;
                                if (instanceId >= 0) {
                                    for (int index = 0; index < optAdList.size(); index++) {
                                        OptAdInfoInner candidate = optAdList.get(index);
                                        if (candidate != null && candidate.getInstanceId() == instanceId) {
                                            optAdInfoInner = candidate;
                                            if (index + 1 < optAdList.size()) {
                                                nextAdInfoInner = optAdList.get(index + 1);
                                            }
                                            break;
                                        }
                                    }
                                }
                                // When there is no remembered instance, or it is no longer in the
                                // list, the layer's configured index picks the ad and
                                // saveTryLayerBean stores that choice. For example, indices [0, 2]
                                // pick the first and third ads.
                                if (optAdInfoInner == null) {
                                    optAdInfoInner = optAdList.get(((Integer) tryLayerIndices.get(layer)).intValue());
                                    TryLayerManager.saveTryLayerBean(placementId, platformId, layer, optAdInfoInner.getInstanceId(), false);
                                }
                                // A skipped ad is replaced by the next ad in list order until one
                                // passes. The walk gives up with null once csListIndex + 1 reaches
                                // size - 2. With five ads, a start at index 0 can move on to 1 and
                                // then 2, and a skipped ad at index 2 or later leaves this layer
                                // with no ad.
                                while (TryLayerManager.shouldSkipAd(context, optAdInfoInner, sb)) {
                                    if (optAdInfoInner.getCsListIndex() + 1 >= (optAdList.size() - 1) - 1) {
                                        optAdInfoInner = null;
                                        break;
                                    }
                                    optAdInfoInner = optAdList.get(optAdInfoInner.getCsListIndex() + 1);
                                }
                                // An ad already chosen by an earlier layer is not added a second
                                // time.
                                if (optAdInfoInner != null && !layerAds.contains(optAdInfoInner)) {
                                    layerAds.add(optAdInfoInner);
                                }
                                // When the bean asks for protection, the ad after the remembered
                                // one is added as well, without the duplicate check above and
                                // whether or not it would be skipped. shouldSkipAd filters it
                                // later.
                                if (cloudSmithV2Bean != null && cloudSmithV2Bean.isNeedProtect() && nextAdInfoInner != null) {
                                    layerAds.add(nextAdInfoInner);
                                }
                            }
                            // The group's last ad is always appended after the layers, even if a
                            // layer has already chosen it.
                            layerAds.add(optAdList.get(optAdList.size() - 1));
                        }
                        candidateAds.addAll(layerAds);
                    }
                }
            }
            // Every candidate, including the layer picks and the appended last ad, is checked
            // again with shouldSkipAd before sorting.
            for (OptAdInfoInner optAdInfoInner : (ArrayList<OptAdInfoInner>) candidateAds) {
                String placementId = adPlacementRule.getAdExtraInfo().placementId;
                if (!TryLayerManager.shouldSkipAd(context, optAdInfoInner, sb)) {
                    availableAds.add(optAdInfoInner);
                }
            }
            // Bit 5 of the setting's binary config selects the sort mode. A value of 32 gives (32
            // >> 5) & 1 = 1, so true, while 31 gives 0, so false; a null setting also gives false.
            list = TryLayerManager.sortByEcpm(availableAds, adPlacementRule.getSetting() != null && ((adPlacementRule.getSetting().getBinaryConfig() >> 5) & 1) == 1);
        }
        if (list != null && !list.isEmpty()) {
            StringBuilder idBuilder = new StringBuilder();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                idBuilder.append(((OptAdInfoInner) it.next()).getInstanceId());
                idBuilder.append(",");
            }
            idBuilder.substring(0, idBuilder.length() - 1);
        }
        if (sb.length() > 0) {
            sb.substring(0, sb.length() - 1);
        }
        // This is called even when the list is empty.
        adListCallback.onResult(list);
    }

    /**
     * Acts only after the SDK is initialized. It updates the try-layer record for the explicit
     * instanceId with false and passes 1 to RequestRetryLimiter.recordLoadFail, using that id
     * rather than the ad's own. Any Throwable is swallowed.
     */
    public static void updateShowFrequency(OptAdInfoInner optAdInfoInner, long instanceId) {
        try {
            if (OptAdSdk.isInitialize()) {
                Context appContext = SdkCore.getInstance().getAppContext();
                TryLayerManager.updateTryLayer(appContext, optAdInfoInner, instanceId, false);
                RequestRetryLimiter.recordLoadFail(appContext, instanceId, 1);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Matches AdEventTracker.reportAd: a null ad is ignored, otherwise the ad goes to
     * RequestFrequencyLimiter.recordLoad with the app context, and a failure there is swallowed.
     */
    public static void reportAd(OptAdInfoInner optAdInfoInner) {
        if (optAdInfoInner == null) {
            return;
        }
        try {
            RequestFrequencyLimiter.recordLoad(SdkCore.getInstance().getAppContext(), optAdInfoInner);
        } catch (Throwable e) {
            try {
                optAdInfoInner.getAdType();
                optAdInfoInner.getInstanceId();
                optAdInfoInner.getPlatformId();
            } catch (Throwable logError) {
                logError.printStackTrace();
            }
        }
    }

    /**
     * Receives the list built by buildAdList. When the rule has no groups, this is an empty
     * immutable list.
     */
    public interface AdListCallback {
        void onResult(List<OptAdInfoInner> list);
    }
}
