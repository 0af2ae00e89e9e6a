/*
 * Keeps the per-layer try-layer state of an ad group in step with request outcomes, and ranks ads
 * by weighted eCPM. shouldSkipAd runs four limiters in turn before a load. updateTryLayer finds
 * the group for the ad's platform and the layer whose stored bean holds the reported instance,
 * then records the outcome on that bean. It then promotes the ad one list position through
 * adjustTryIndex, demotes it by handing the layer to the next ad, or saves the bean back. Layer
 * changes go through saveTryLayerBean and set the shared levelChanged flag.
 */
package ad.control;

import android.content.Context;

import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.wf.CloudSmithV2Bean;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ads.config.AdConfigManager;
import app.support.AdHelper;

public final class TryLayerManager {
    /**
     * Set to true whenever a layer is handed to another ad, in adjustTryIndex or in the demotion
     * path; nothing in this class sets it back to false.
     */
    public static boolean levelChanged;

    /**
     * Checks four limits in order and stops at the first hit, appending "instanceId:reason," to
     * sb. The frequency check skips the ad when isLoadAllowed returns false, while the other
     * checks skip on true.
     */
    public static boolean shouldSkipAd(Context context, OptAdInfoInner optAdInfoInner, StringBuilder sb) {
        // The show-rate check runs first on every call and also writes the stored last-limit flag,
        // so reordering these checks changes when that flag is written.
        if (AdShowRateHelper.isShowRateLimited(context, optAdInfoInner)) {
            sb.append(optAdInfoInner.getInstanceId());
            sb.append(":");
            sb.append("platform_req");
            sb.append(",");
            return true;
        } else if (RequestRetryLimiter.isLoadFailLimited(context, optAdInfoInner)) {
            sb.append(optAdInfoInner.getInstanceId());
            sb.append(":");
            sb.append("ins_fail");
            sb.append(",");
            return true;
        } else if (!RequestFrequencyLimiter.isLoadAllowed(context, optAdInfoInner)) {
            sb.append(optAdInfoInner.getInstanceId());
            sb.append(":");
            sb.append("ins_req");
            sb.append(",");
            return true;
        } else if (ShowFrequencyLimiter.getInstance().isShowLimited(optAdInfoInner)) {
            sb.append(optAdInfoInner.getInstanceId());
            sb.append(":");
            sb.append("ins_show_frequency");
            sb.append(",");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only groups whose first ad has this ad's platform are handled, and a matching group with try
     * layers disabled ends the whole method. instanceId is matched against the stored layer beans,
     * while the ad's own instance id gives its list position.
     */
    public static void updateTryLayer(Context context, OptAdInfoInner optAdInfoInner, long instanceId, boolean success) {
        if (optAdInfoInner == null) {
            return;
        }
        AdConfigManager adConfigManager = AdConfigManager.getInstance();
        AdPlacementData.AdPlacementRule placementRule = adConfigManager.getPlacementRule(context, optAdInfoInner.getPlacementId());
        if (placementRule == null) {
            return;
        }
        List<GroupData> groups = placementRule.getGroups();
        if (groups == null || groups.isEmpty()) {
            return;
        }
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            GroupData groupData = groups.get(groupIndex);
            if (groupData != null && groupData.getAdList() != null && !groupData.getAdList().isEmpty() && groupData.getAdList().get(0) != null && groupData.getAdList().get(0).getPlatformId() == optAdInfoInner.getPlatformId()) {
                if (groupData.getAdGroupSetting() != null && groupData.getAdGroupSetting().getTryLayerEnable() == 0) {
                    return;
                }
                // A group without settings gives a layer count of 0 and nothing runs, so the
                // settings calls further down are reached only when settings exist.
                List<Integer> tryLayerIndices = groupData.getAdGroupSetting() == null ? null : groupData.getAdGroupSetting().getTryLayerIndices();
                int layerCount = tryLayerIndices == null ? 0 : tryLayerIndices.size();
                for (int layer = 0; layer < layerCount; layer++) {
                    CloudSmithV2Bean cloudSmithV2Bean = AdHelper.getCloudSmithV2Bean(optAdInfoInner.getPlacementId(), optAdInfoInner.getPlatformId(), layer);
                    if (cloudSmithV2Bean != null && cloudSmithV2Bean.getInstanceId() == instanceId) {
                        int adCount = groupData.getAdList().size();
                        int adIndex = 0;
                        // position of this ad in the group, 0 when it is not listed
                        while (true) {
                            if (adIndex >= adCount) {
                                adIndex = 0;
                                break;
                            }
                            if (groupData.getAdList().get(adIndex) != null && groupData.getAdList().get(adIndex).getInstanceId() == optAdInfoInner.getInstanceId()) {
                                break;
                            }
                            adIndex++;
                        }
                        List<Integer> tryLayerIndices2 = groupData.getAdGroupSetting().getTryLayerIndices();
                        int tryLayerCount = tryLayerIndices2 == null ? 0 : tryLayerIndices2.size();
                        int requestThreshold = groupData.getAdGroupSetting().getRequestThreshold();
                        int promoteThreshold = groupData.getAdGroupSetting().getPromoteThreshold();
                        int demoteThreshold = groupData.getAdGroupSetting().getDemoteThreshold();
                        // Thresholds become ratios of the request threshold: 10 requests with
                        // thresholds 7 and 3 give 0.7 and 0.3. A ratio of zero or less falls back
                        // to 0.7 for promotion and 0.3 for demotion, so a request threshold of 20
                        // with a promote threshold of 0 still promotes at 0.7.
                        double requestCount = requestThreshold;
                        double promoteRatio = promoteThreshold / requestCount;
                        double rawDemoteRatio = demoteThreshold / requestCount;
                        if (promoteRatio <= 0.0d) {
                            promoteRatio = 0.7d;
                        }
                        double demoteRatio = rawDemoteRatio <= 0.0d ? 0.3d : rawDemoteRatio;
                        cloudSmithV2Bean.setLevelInfo(requestThreshold, promoteRatio, demoteRatio);
                        int nextLayer = layer + 1;
                        String placementId = optAdInfoInner.getPlacementId();
                        if (success) {
                            cloudSmithV2Bean.onRequestSuccess();
                        } else {
                            cloudSmithV2Bean.onRequestFailed();
                        }
                        // Promotion is checked before demotion. Both branches leave the layer
                        // loop, so setCloudSmithV2Bean below writes this bean back only when
                        // neither level change is due.
                        if (cloudSmithV2Bean.needLevelUp()) {
                            List<OptAdInfoInner> adList = groupData.getAdList();
                            Integer platform = Integer.valueOf(optAdInfoInner.getPlatformId());
                            Integer layerValue = Integer.valueOf(layer);
                            optAdInfoInner.getInstanceId();
                            // Moves this ad's layer up one list position unless the ad just before
                            // it already holds the previous layer, and marks the new bean
                            // protected. Example: layer 1 holds list position 3 and layer 0 holds
                            // position 0, so layer 1 gets position 2 and 2 is returned.
                            int adjustedIndex = adjustTryIndex(placementRule, adList, adIndex, placementId, platform, layerValue, true);
                            List<OptAdInfoInner> adList2 = groupData.getAdList();
                            Integer platform2 = Integer.valueOf(optAdInfoInner.getPlatformId());
                            optAdInfoInner.getInstanceId();
                            int searchStart = adjustedIndex + 1;
                            // move the following layers up behind the promoted one
                            for (; nextLayer < tryLayerCount; nextLayer++) {
                                CloudSmithV2Bean cloudSmithV2Bean2 = AdHelper.getCloudSmithV2Bean(placementId, platform2, nextLayer);
                                long layerInstanceId = cloudSmithV2Bean2 != null ? cloudSmithV2Bean2.getInstanceId() : -1L;
                                // Each later layer's ad is searched from just after the previous
                                // hit up to the second-last list position, and only the first
                                // match is moved, unprotected. A layer whose ad is not found stays
                                // as it is, and the search start does not move.
                                for (int position = searchStart; position < adList2.size() - 1; position++) {
                                    if (layerInstanceId == adList2.get(position).getInstanceId()) {
                                        adjustTryIndex(placementRule, adList2, position, placementId, platform2, Integer.valueOf(nextLayer), false);
                                        searchStart = position + 1;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        if (cloudSmithV2Bean.needLevelDown()) {
                            List<OptAdInfoInner> adList = groupData.getAdList();
                            List<Integer> layerIndices = groupData.getAdGroupSetting().getTryLayerIndices();
                            Integer platform = Integer.valueOf(optAdInfoInner.getPlatformId());
                            Integer layerValue = Integer.valueOf(layer);
                            optAdInfoInner.getInstanceId();
                            // An ad in one of the last two list positions has no room to move
                            // down, so layer 0 is reset to the ad at a configured try index
                            // instead: the last index, or the second-last when there are three or
                            // more. Indices [0, 2, 4] pick index 2, the ad at list position 2.
                            if (adIndex >= adList.size() - 2) {
                                if (layerIndices != null) {
                                    int indexCount = layerIndices.size();
                                    if (indexCount > 0) {
                                        int targetIndex = indexCount - 1;
                                        if (indexCount >= 3) {
                                            targetIndex = indexCount - 2;
                                        }
                                        OptAdInfoInner targetAd = adList.get(layerIndices.get(targetIndex).intValue());
                                        if (targetAd != null) {
                                            saveTryLayerBean(placementId, platform, 0, targetAd.getInstanceId(), false);
                                        }
                                    }
                                }
                                break;
                            }
                            // Otherwise the layer passes to the ad right after this one, unless
                            // that ad already holds the next layer. Example: this ad is at
                            // position 1 in layer 0 and the next layer holds position 3, so layer
                            // 0 gets the ad at position 2.
                            CloudSmithV2Bean cloudSmithV2Bean3 = AdHelper.getCloudSmithV2Bean(placementId, platform, nextLayer);
                            long nextInstanceId = cloudSmithV2Bean3 != null ? cloudSmithV2Bean3.getInstanceId() : -1L;
                            OptAdInfoInner nextAd = adList.get(adIndex + 1);
                            if (nextAd != null && nextAd.getInstanceId() != nextInstanceId) {
                                if (adList.get(adIndex) != null) {
                                    placementRule.getRuleId();
                                    String adExtra = placementRule.getAdExtraInfo().placementId;
                                }
                                saveTryLayerBean(placementId, platform, layerValue, nextAd.getInstanceId(), false);
                                levelChanged = true;
                            }
                            break;
                        }
                        AdHelper.setCloudSmithV2Bean(optAdInfoInner.getPlacementId(), Integer.valueOf(optAdInfoInner.getPlatformId()), layer, cloudSmithV2Bean);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the ad's new position. The index is unchanged when it is 0, or when the previous ad
     * is null or already holds the previous layer; otherwise the layer is handed to the previous
     * ad and index minus 1 is returned.
     */
    public static int adjustTryIndex(AdPlacementData.AdPlacementRule adPlacementRule, List<OptAdInfoInner> list, int index, String placementId, Integer platform, Integer layer, boolean protect) {
        if (index == 0) {
            return index;
        }
        CloudSmithV2Bean cloudSmithV2Bean = AdHelper.getCloudSmithV2Bean(placementId, platform, layer.intValue() - 1);
        long instanceId = cloudSmithV2Bean != null ? cloudSmithV2Bean.getInstanceId() : -1L;
        OptAdInfoInner optAdInfoInner = list.get(index - 1);
        if (optAdInfoInner == null || optAdInfoInner.getInstanceId() == instanceId) {
            return index;
        }
        if (list.get(index) != null) {
            adPlacementRule.getRuleId();
            String adExtra = adPlacementRule.getAdExtraInfo().placementId;
        }
        saveTryLayerBean(placementId, platform, layer, optAdInfoInner.getInstanceId(), protect);
        levelChanged = true;
        return index - 1;
    }

    /**
     * Replaces the stored bean for the layer with a new one that holds only placement, platform
     * and instance, so no state of the earlier bean carries over; protect is set only when asked
     * for.
     */
    public static void saveTryLayerBean(String placementId, Integer platform, Integer layer, long instanceId, boolean protect) {
        CloudSmithV2Bean cloudSmithV2Bean = new CloudSmithV2Bean();
        cloudSmithV2Bean.setInfo(placementId, platform, instanceId);
        if (protect) {
            cloudSmithV2Bean.setNeedProtect(true);
        }
        AdHelper.setCloudSmithV2Bean(placementId, platform, layer, cloudSmithV2Bean);
    }

    /**
     * Sorts in place and returns the same list. A null list gives null. With reverse, the platform 4
     * ads keep their input order among themselves in the places the eCPM sort gives them.
     */
    public static List<OptAdInfoInner> sortByEcpm(ArrayList<OptAdInfoInner> arrayList, boolean reverse) {
        if (arrayList == null) {
            return null;
        }
        // The comparator gets reverse false, so its platform 4 tie is never used here; the helper
        // restores the input order of those ads after the sort.
        sortKeepingPlatform4Order(arrayList, new ReversibleEcpmComparator(false), reverse);
        return arrayList;
    }

    /**
     * Sorts by the comparator; with keepPlatform4Order, then puts the platform 4 ads back in their
     * input order in the places the sort gave them (a comparator that ties them is not transitive).
     */
    static void sortKeepingPlatform4Order(List<OptAdInfoInner> ads, Comparator<OptAdInfoInner> comparator, boolean keepPlatform4Order) {
        // Platform 4 ads are collected in input order before the sort moves them.
        ArrayList<OptAdInfoInner> platform4Ads = new ArrayList<>();
        for (OptAdInfoInner ad : ads) {
            if (keepPlatform4Order && ad != null && ad.getPlatformId() == 4) {
                platform4Ads.add(ad);
            }
        }
        // Collections.sort is stable and the comparator puts the highest weight first, so ads of
        // equal weight keep their input order.
        Collections.sort(ads, comparator);
        int next = 0;
        // Each platform 4 slot in the sorted list takes the next collected ad: A4 (5), B1 (7), C4
        // (9) sorts to C4, B1, A4 and ends as A4, B1, C4.
        for (int i = 0; i < ads.size() && next < platform4Ads.size(); i++) {
            OptAdInfoInner ad = ads.get(i);
            if (ad != null && ad.getPlatformId() == 4) {
                ads.set(i, platform4Ads.get(next++));
            }
        }
    }
}
