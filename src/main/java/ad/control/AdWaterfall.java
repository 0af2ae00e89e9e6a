/*
 * Orders a placement's waterfall of ads and keeps up to two pool instances per placement and
 * platform, held in slots 0 and 1 as CloudSmithBean records through AdHelper. sortAds groups a
 * rule's ads by platform and sends some platform lists through reorderAds: those with a
 * detection-enabled group, and, when bit 5 of the setting is on, platform 4 lists of exactly two
 * ads. It then sorts everything with sortByEcpm. reorderAds treats a list's first three entries as
 * fixed tiers and the rest as a pool, picks pool ads for the slots from stored instance eCPMs, and
 * writes the slot records back. After a load, reportAdOutcome either stores a tier marker or
 * passes a slot's ad to onBidResult, which moves that slot one pool step up through levelUpAd or
 * one step down. All state is static: statsMap here, and the instance eCPMs and slot records in
 * AdHelper.
 */
package ad.control;

import android.util.Pair;

import app.support.AdHelper;
import ads.config.AdConfigManager;
import cache.CacheStore;
import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.wf.CloudSmithBean;
import com.jalvator.ads.optBean.net.AdPlacementData;
import report.AdEcpmReporter;
import sdk.core.SdkCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 广告瀑布控制
 * <ul>
 *   <li>管理暗池重排的instance，每个广告位每个广告平台最多保留两个instance（插槽0及插槽1）</li>
 *   <li>处理瀑布流中AdMob动态价格广告的排布</li>
 *   <li>对瀑布流广告的排序处理</li>
 * </ul>
 */
public final class AdWaterfall {
    /**
     * 单个Placement的eCPM状态
     * <ul>
     *   <li>floorEcpm：Admob底价物料eCPM</li>
     *   <li>mediumEcpm：Admob二级底价物料eCPM</li>
     *   <li>highEcpm：Admob高价物料eCPM</li>
     *   <li>reported：该广告位的标记位</li>
     * </ul>
     */
    public static final class EcpmStats {
        /**
         * Last tier values recorded for the placement. reorderAds' four-tier branch compares fresh
         * positive values against these, so each changed value is reported once. A new record
         * starts every tier at 0.
         */
        public double floorEcpm = 0;
        public double mediumEcpm = 0;
        public double highEcpm = 0;
        /**
         * Set to true by markReported; no method shown here sets it back to false.
         */
        public boolean reported = false;
    }

    // Admob 三层eCPM状态
    public static HashMap<String, EcpmStats> statsMap = new HashMap<>(); // key: placementId

    /**
     * 设置底价物料的 ecpm
     */
    public static void setFloorEcpm(double ecpm, String placementId) {
        // statsMap is public and non-final, so it is recreated here if it is null.
        if (statsMap == null) {
            statsMap = new HashMap<>();
        }
        // An existing record is updated in place and keeps its other tiers. A missing key, or a
        // key mapped to null, gets a fresh record, so its other tiers read 0 and reported reads
        // false.
        if (statsMap.containsKey(placementId)) {
            AdWaterfall.EcpmStats ecpmStats = statsMap.get(placementId);
            if (ecpmStats != null) {
                ecpmStats.floorEcpm = ecpm;

            } else {
                ecpmStats = new AdWaterfall.EcpmStats();
                ecpmStats.floorEcpm = ecpm;
                statsMap.put(placementId, ecpmStats);

            }
        } else {
            AdWaterfall.EcpmStats ecpmStats = new AdWaterfall.EcpmStats();
            ecpmStats.floorEcpm = ecpm;
            statsMap.put(placementId, ecpmStats);

        }

    }

    /**
     * 设置高价物料的 ecpm
     */
    public static void setHighEcpm(double ecpm, String placementId) {
        // Same lookup-or-create pattern as setFloorEcpm, applied to highEcpm; a fresh record
        // leaves floorEcpm and mediumEcpm at 0.
        if (statsMap == null) {
            statsMap = new HashMap<>();
        }
        if (statsMap.containsKey(placementId)) {
            AdWaterfall.EcpmStats ecpmStats = statsMap.get(placementId);
            if (ecpmStats != null) {
                ecpmStats.highEcpm = ecpm;

            } else {
                ecpmStats = new AdWaterfall.EcpmStats();
                ecpmStats.highEcpm = ecpm;
                statsMap.put(placementId, ecpmStats);

            }
        } else {
            AdWaterfall.EcpmStats ecpmStats = new AdWaterfall.EcpmStats();
            ecpmStats.highEcpm = ecpm;
            statsMap.put(placementId, ecpmStats);

        }

    }

    /**
     * 设置二级底价物料的 ecpm
     */
    public static void setMediumEcpm(double ecpm, String placementId) {
        // Same lookup-or-create pattern, applied to mediumEcpm; a fresh record leaves the other
        // two tiers at 0.
        if (statsMap == null) {
            statsMap = new HashMap<>();
        }
        if (statsMap.containsKey(placementId)) {
            AdWaterfall.EcpmStats ecpmStats = statsMap.get(placementId);
            if (ecpmStats != null) {
                ecpmStats.mediumEcpm = ecpm;

            } else {
                ecpmStats = new AdWaterfall.EcpmStats();
                ecpmStats.mediumEcpm = ecpm;
                statsMap.put(placementId, ecpmStats);

            }
        } else {
            AdWaterfall.EcpmStats ecpmStats = new AdWaterfall.EcpmStats();
            ecpmStats.mediumEcpm = ecpm;
            statsMap.put(placementId, ecpmStats);

        }

    }

    /**
     * 设置指定广告位的标记位
     *
     * @param placementId 广告位ID
     */
    public static void markReported(String placementId) {
        // Creates the placement's record with zero tiers if it is absent, then marks it. The other
        // methods call this after many of their slot or tier-marker changes.
        if (statsMap == null) {
            statsMap = new HashMap<>();
        }
        if (statsMap.containsKey(placementId)) {
            EcpmStats ecpmStats = statsMap.get(placementId);
                if (ecpmStats != null) {
                    ecpmStats.reported = true;
                } else {
                    ecpmStats = new EcpmStats();
                    ecpmStats.reported = true;
                    statsMap.put(placementId, ecpmStats);

                }
            } else {
                AdWaterfall.EcpmStats ecpmStats = new AdWaterfall.EcpmStats();
                ecpmStats.reported = true;
                statsMap.put(placementId, ecpmStats);

            }

    }

    /**
     * 广告请求结果后的暗池重排
     *
     * <p>根据请求结果更新暗池信息，再判断是否需要提升或降级该插槽的instance。</p>
     *
     * <p>核心逻辑：</p>
     * <ol>
     *   <li>需要提升时，换成暗池中排在前一位的instance</li>
     *   <li>需要降级时，换成暗池中排在后一位的instance，且不能与另一个插槽的instance相同</li>
     *   <li>都不需要时，直接保存暗池信息</li>
     * </ol>
     *
     * @param success 物料填充是否成功
     * @param adInfo  广告信息
     * @param bean    暗池重排信息
     * @param slot    插槽位置（0/1）
     */
    public static void onBidResult(boolean success, OptAdInfoInner adInfo, CloudSmithBean bean, int slot) {
        // A null ad is ignored. bean is used without a null check, so callers must pass the slot's
        // current record; reportAdOutcome passes the record whose instance matched the ad.
        if (adInfo == null) {
            return;
        }
        // The bean records this outcome first. Its needLevelUp and needLevelDown answers, read
        // right after, choose one of three paths: promote through levelUpAd, demote below, or
        // store the updated bean back into the slot unchanged.
        adInfo.getPlacementId();

        //处理广告请求成功或者请求失败的逻辑
        if (success) {
            //请求成功
            bean.onRequestSuccess();

        } else {
            //请求失败
            bean.onRequestFailed();

        }

        // 处理提升或降级广告的逻辑
        if (bean.needLevelUp()) {

            //广告提升
            levelUpAd(adInfo, slot);

        } else if (bean.needLevelDown()) {
            //广告降级
            String placementId = adInfo.getPlacementId();
            // Demotion rebuilds the platform's list from the current rule, the same way levelUpAd
            // does, so both walk the same pool order.
            int platformId = adInfo.getPlatformId();

            AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(SdkCore.getInstance().getAppContext(), placementId);
            if (rule == null) {
                return;
            }
            ArrayList<OptAdInfoInner> adInfoList = collectAdsForPlatform(rule, platformId);
            // collectAdsForPlatform returns an empty list when the platform has no
            // detection-enabled group. With three or fewer entries there are only fixed tiers and
            // no pool to move within.
            if (adInfoList.size() <= 3) {

                return;
            }

            // Indexes 0 to 2 are the fixed tiers and the rest is the pool. The subList view is
            // sorted in place, which reorders only the local copy built by collectAdsForPlatform
            // and not the rule's group lists.
            List<OptAdInfoInner> adInfoArrayList = adInfoList.subList(3, adInfoList.size());
            if (adInfoArrayList != null) {

                Collections.sort(adInfoArrayList, new WeightEcpmComparator());
            }
            // Instance ids are compared as primitives. Null pool entries are skipped, so index
            // stays -1 when no entry matches.
            int index = -1;
            for (int i = 0; i < adInfoArrayList.size(); i++) {
                if (adInfoArrayList.get(i) != null) {
                    if (adInfoArrayList.get(i).getInstanceId() == adInfo.getInstanceId()) {
                        //在暗池中找到了对应的广告instance
                        index = i;
                        break;
                    }
                }
            }


            // The slot's instance is no longer in the pool, so the slot is emptied rather than
            // left pointing at it.
            if (index == -1) {
                //暗池中找不到对应的广告instance，清除该插槽
                AdHelper.setCloudSmithBean(placementId, platformId, slot, null);

                return;
            }

            // The current instance is already the last pool entry, so there is nothing after it
            // and the method returns without writing the slot.
            if (index >= adInfoArrayList.size()-1){
                // 如果没有更低级的广告，不做降级处理
                return;
            }
            // Demotion takes the entry right after the current one in the sorted pool. Example:
            // pool ids [11, 12, 13] with the slot on 12 give index 1, and the slot switches to 13.
            OptAdInfoInner lowerAdInfo = adInfoArrayList.get(index + 1);//更换instance
            if (lowerAdInfo == null) {
                return;
            }
            // The two slots must not hold the same instance. If the other slot already uses the
            // target, the demotion is dropped and this slot is not rewritten.
            if (slot == 0) {
                CloudSmithBean slot1Bean = AdHelper.getCloudSmithBean(placementId, platformId, 1);
                if (slot1Bean != null) {
                    if (lowerAdInfo.getInstanceId() == slot1Bean.getInstanceId()) {
                        // slot1已经使用了该instance，不需要降级
                        return;
                    }
                }
            } else if (slot == 1) {
                CloudSmithBean slot0Bean = AdHelper.getCloudSmithBean(placementId, platformId, 0);
                if (slot0Bean != null) {
                    if (lowerAdInfo.getInstanceId() == slot0Bean.getInstanceId()) {
                        // slot0已经使用了该instance，不需要降级
                        return;
                    }
                }
            }
            // A fresh record is stored for the new instance; nothing from the old bean is copied
            // into it.
            bean = new CloudSmithBean();
            bean.setInfo(placementId, platformId, lowerAdInfo.getInstanceId());

            AdHelper.setCloudSmithBean(placementId, platformId, slot, bean);

            long ruleId = rule.getRuleId();
            String weight = rule.getAdExtraInfo().placementKey;
            markReported(placementId);
        } else {
            // 不需要提升或者降级动作
            // 直接保存请求结果
            AdHelper.setCloudSmithBean(adInfo.getPlacementId(), adInfo.getPlatformId(), slot, bean);

        }
    }

    /**
     * 重组广告的排序结果
     *
     * <p>处理流程：</p>
     * <ol>
     *   <li>按照广告平台分组，启用检测的分组放到该平台列表的前面</li>
     *   <li>启用检测的平台进行暗池重排</li>
     *   <li>AdMob动态价格开启且该平台只有两个广告时，进行两层处理</li>
     *   <li>最后对所有广告进行综合排序</li>
     * </ol>
     *
     * @param rule 广告位规则
     * @return 重排后的广告列表
     */
    public static List sortAds(AdPlacementData.AdPlacementRule rule) {
        // rule must be non-null. A null or empty group list takes the else branch and yields an
        // empty list.
        if (rule.getGroups() != null && !rule.getGroups().isEmpty()) {
            // Bit 5 of the setting's binary config turns the two-tier handling on. With 40 (binary
            // 101000), 40 & 32 = 32 and 32 >> 5 = 1, so it is on; with 31 the AND gives 0, so it
            // is off. A null setting counts as off.
            boolean isAdmobDynamicOpen = rule.getSetting() != null && ((1 << 5) & rule.getSetting().getBinaryConfig()) >> 5 == 1;
            // 新建一个有序数组用于添加所有的排序后广告
            ArrayList<OptAdInfoInner> adInfoList = new ArrayList<>();
            // 收集暗池重排中的广告平台
            ArrayList<Integer> plateforList = new ArrayList<>();

            // Map用来映射广告平台到广告对象列表
            Map<Integer, List<OptAdInfoInner>> map = new HashMap<>();
            if (rule.getGroups() != null && !rule.getGroups().isEmpty()) {
                for (GroupData group : rule.getGroups()) {
                    if (group.getAdList() == null || group.getAdList().isEmpty()) {
                        continue;
                    }

                    // A group's platform is taken from its first ad only. Groups with a null or
                    // empty ad list are skipped, and the cast assumes the list holds
                    // OptAdInfoInner.
                    int platformId = ((OptAdInfoInner) group.getAdList().get(0)).getPlatformId();
                    // A platform is added to plateforList once per detection-enabled group, so ids
                    // may repeat; the list is only queried with contains.
                    boolean underCurrentPlatform = group.getAdGroupSetting() != null && group.getAdGroupSetting().getEnableDetection() == 1;

                    // 如果该平台在暗池重排中，将其记录到plateforList
                    if (underCurrentPlatform) {
                        plateforList.add(platformId);
                    }


                    // 对于每个广告平台，将广告分别放到对应的ArrayList中
                    if (map.containsKey(platformId) && map.get(platformId) != null) {
                        // The first group of a platform seeds its list in order. Later
                        // detection-enabled groups are inserted at the front and the others are
                        // appended. Example: groups A (off), B (on), C (on) give C, B, A, so the
                        // leading ads of the last detection group become the first three entries
                        // that reorderAds reads as fixed tiers.
                        if (underCurrentPlatform) {
                            map.get(platformId).addAll(0, group.getAdList());
                        } else {
                            map.get(platformId).addAll(group.getAdList());
                        }
                    } else {
                        ArrayList<OptAdInfoInner> list = new ArrayList<>(group.getAdList());

                        map.put(platformId, list);
                    }
                }
            }
            // Platforms are appended in HashMap iteration order, which is unspecified. That order
            // matters only for ties in the stable sort done by sortByEcpm afterwards.
            for (HashMap.Entry<Integer, List<OptAdInfoInner>> entry : map.entrySet()) {
                int plateformId = entry.getKey();
                List<OptAdInfoInner> dataList = entry.getValue();

                // 如果该平台存在于暗池重排的平台列表，则对其广告数据进行重排
                if (plateforList.contains(plateformId)) {
                    // Platforms with a detection-enabled group go through reorderAds with
                    // isDynamic true. reorderAds applies its pool logic to more than four ads, its
                    // four-tier logic to exactly four platform 4 ads when the bit is on, and
                    // otherwise returns the ads unchanged.
                    adInfoList.addAll(reorderAds(dataList, true, isAdmobDynamicOpen));
                } else {//如果是admob两层处理
                    // Without detection, only a platform 4 list of exactly two ads is rearranged,
                    // through reorderAds' two-ad test branch with isDynamic false. The continue
                    // keeps that list from also being added unchanged below.
                    if (isAdmobDynamicOpen && plateformId == 4 && 2 == dataList.size()) {
                        adInfoList.addAll(reorderAds(dataList, false, isAdmobDynamicOpen));
                        continue;
                    }
                    // 其他平台的广告数据不进行重排，直接加入到adInfoList中
                    adInfoList.addAll(dataList);
                }
            }
            // 最后进行综合排序
            List<OptAdInfoInner> newSortList = sortByEcpm(adInfoList, isAdmobDynamicOpen);
            if (newSortList != null) {
                ArrayList<OptAdInfoInner> sortedList = (ArrayList<OptAdInfoInner>) newSortList;
                String placementId = "";
                if (!sortedList.isEmpty()) {
                    // 获取首个广告的placementId
                    placementId = sortedList.get(0).getPlacementId();
                }


            }

            // newSortList is never null here, because adInfoList is always a new ArrayList and
            // sortByEcpm returns that same object, sorted in place.
            return newSortList;
        } else {
            // 如果广告规则为空，返回空列表
            rule.getGroups();


            // An immutable empty list; callers must not add to it.
            return Collections.emptyList();
        }
    }

    /**
     * 查找在列表中第一个eCPM低于给定值的元素的前一个元素
     *
     * @param ecpm 目标eCPM值
     * @param list 广告列表
     * @return 返回满足条件的广告；首个元素已低于给定值时返回首个元素，都不低于时返回最后一个元素
     */
    public static OptAdInfoInner findAdBelowEcpm(double ecpm, List<OptAdInfoInner> list) {
        // Scans in list order and returns the entry before the first one whose real eCPM is below
        // the target. Example with real eCPMs [5, 4, 2, 1] and target 3: 5 and 4 pass, 2 fails, so
        // the ad at 4 is returned. With target 6 the first ad already fails and is returned
        // itself. With target 0.5 none fails and the last ad, at 1, is returned. The result
        // depends on the list order; callers pass pools sorted by WeightEcpmComparator.
        if (list != null && !list.isEmpty()) {
            OptAdInfoInner lastAd = list.get(0);

            for (OptAdInfoInner ad : list) {
                if (ad.getRealEcpm() < ecpm) {
                    return lastAd;
                }
                lastAd = ad;
            }
            return lastAd;
        }
        // Returns null for a null or empty list; callers check for null before using the pick.
        return null;
    }

    /**
     * 根据instanceId在数组中查找对应的广告对象
     *
     * @param bean 暗池重排信息
     * @param list 广告列表
     * @return 返回找到的广告对象，未找到时返回null
     */
    public static OptAdInfoInner findAdByInstance(CloudSmithBean bean, List<OptAdInfoInner> list) {
        // Linear scan that returns the first ad whose instance id equals the bean's. The bean is
        // read only when the list is non-empty, so a null bean with an empty list still returns
        // null.
        if (list != null && !list.isEmpty()) {
            long targetInstanceId = bean.getInstanceId();

            // 遍历查找具有特定instanceId的广告
            for (OptAdInfoInner ad : list) {
                long instanceId = ad.getInstanceId();
                if (targetInstanceId == instanceId) {
                    return ad;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * instanceId在数组中查找对应的广告对
     *
     * @param bean 暗池重排信息
     * @param list 广告列表
     * @return 返回找到的广告对Pair：first=广告，second=下一个广告（可能为null），未找到返回null
     */
    public static Pair<OptAdInfoInner, OptAdInfoInner> findAdPairByInstance(CloudSmithBean bean, List<OptAdInfoInner> list) {
        // Returns the match together with the element right after it, which reorderAds uses as the
        // protected follow-up ad. Null elements are skipped while searching, so first is never
        // null. second can be null at the end of the list or when that position holds null.
        if (list != null && !list.isEmpty()) {
            long targetInstanceId = bean.getInstanceId();

            // 遍历查找具有特定instanceId的广告
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    OptAdInfoInner ad = list.get(i);
                    long instanceId = ad.getInstanceId();

                    if (targetInstanceId == instanceId) {
                        OptAdInfoInner nextAd = null;
                        if (i + 1 < list.size()) {
                            nextAd = list.get(i + 1);
                        }
                        // Pair<广告, 下一个数据>
                        return new Pair<>(ad, nextAd);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 对单个平台的广告进行重排
     *
     * @param adList      该平台的广告列表
     * @param isDynamic   是否进行暗池重排
     * @param isNeedGauge AdMob动态价格是否开启
     * @return 重排后的广告列表
     */
    public static ArrayList reorderAds(List adList, boolean isDynamic,boolean isNeedGauge) {
        // resultList is built fresh and returned. In the pool branch it holds a selection of the
        // fixed ads plus the picked pool ads, never the whole pool, and lowAd is always in it.
        // adList itself is changed through the pool view: it is sorted, and the picked ads are
        // removed from it.
        ArrayList<OptAdInfoInner> resultList = new ArrayList();
        String placementId = "";
        int platformId = 0;
        // LOW_SLOT is 0 and HIGH_SLOT is 1. Below, highSlotBean is read from slot 0 and
        // lowSlotBean from slot 1, and each write uses the constant that matches the bean being
        // stored.
        final Integer HIGH_SLOT = 1;
        final Integer LOW_SLOT = 0;

        // The pool branch needs at least five ads: three fixed tiers plus two or more pool
        // entries. Lists of four or fewer ads, or any list when isDynamic is false, fall to the
        // else branch.
        if (isDynamic && adList.size() > 4) {
            // 前三个为固定的高价、二级底价、底价广告，其余为暗池广告
            OptAdInfoInner highAd = (OptAdInfoInner) adList.get(0);
            OptAdInfoInner mediumAd = (OptAdInfoInner) adList.get(1);
            OptAdInfoInner lowAd = (OptAdInfoInner) adList.get(2);
            try {
                // Stored instance eCPMs for the three fixed ads: lowEcpm holds mediumAd's value
                // and FloorEcpm holds lowAd's value. Throughout this branch, values at or below
                // 1e-12 count as unset, and that includes the -1 and -2 markers written by
                // reportAdOutcome.
                double highEcpm = AdHelper.getInstanceEcpm(highAd.getInstanceId());
                double lowEcpm = AdHelper.getInstanceEcpm(mediumAd.getInstanceId());
                double FloorEcpm = AdHelper.getInstanceEcpm(lowAd.getInstanceId());
                placementId = highAd.getPlacementId();
                platformId = highAd.getPlatformId();
                // tempDataList is a view over adList from index 3, so sorting it and removing from
                // it also change adList. Because each pick is removed, the same ad cannot be
                // picked twice.
                List<OptAdInfoInner> tempDataList = adList.subList(3, adList.size());
                if (tempDataList != null) {
                    Collections.sort(tempDataList, new WeightEcpmComparator());
                }
                // The existing record for each slot of this placement and platform; either may be
                // null.
                CloudSmithBean highSlotBean = AdHelper.getCloudSmithBean(placementId, platformId, LOW_SLOT);
                CloudSmithBean lowSlotBean = AdHelper.getCloudSmithBean(placementId, platformId, HIGH_SLOT);
                // Seeding runs only when the floor has a positive value. Slot 1 is seeded at twice
                // the floor when mediumAd has no value and the slot is empty. Slot 0 is seeded
                // when highAd has no value and the slot is empty, at twice the medium value, or at
                // four times the floor when medium is unset. Example: floor 1.0, medium and high
                // unset, pool real eCPMs [5, 3, 1.5, 0.8]: slot 1 with target 2.0 picks 3, and
                // slot 0 with target 4.0 picks 5.
                if (FloorEcpm > 0.000000000001/*兼容浮点数*/) {
                    boolean tryDynamicLowEcpm = lowEcpm <= 0.000000000001/*兼容浮点数*/ && lowSlotBean == null;
                    double dynamicLowEcpm = FloorEcpm * 2; // 底价*2
                    if (tryDynamicLowEcpm) {
                        //优先填充2级底价
                        OptAdInfoInner secondFloorEcpmAd = findAdBelowEcpm(dynamicLowEcpm, tempDataList);
                        // The pool holds at least two ads here, so findAdBelowEcpm always returns
                        // one and a seeded slot is always filled.
                        if (secondFloorEcpmAd != null) {
                            //生成保底暗池重排类
                            lowSlotBean = new CloudSmithBean();
                            lowSlotBean.setInfo(placementId, platformId, secondFloorEcpmAd.getInstanceId());
                            AdHelper.setCloudSmithBean(placementId, platformId, HIGH_SLOT, lowSlotBean);
                        }
                    }
                    boolean tryDynamicHighEcpm = highEcpm <= 0.000000000001/*兼容浮点数*/ && highSlotBean == null;
                    if (tryDynamicHighEcpm) {
                        if (lowEcpm > 0.000000000001/*兼容浮点数*/) {
                            //按照2级底价*2 尝试填充
                            dynamicLowEcpm = lowEcpm * 2;
                        } else {
                            //按照底价*4 尝试填充
                            dynamicLowEcpm = FloorEcpm * 4;
                        }
                        OptAdInfoInner dynamicEcpmAd = findAdBelowEcpm(dynamicLowEcpm, tempDataList);
                        if (dynamicEcpmAd != null) {
                            //生成保底暗池重排类
                            highSlotBean = new CloudSmithBean();
                            highSlotBean.setInfo(placementId, platformId, dynamicEcpmAd.getInstanceId());
                            AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, highSlotBean);
                        }
                    }
                }
                //设置三个固定广告的预测eCPM
                if (highEcpm > 0.000000000001/*兼容浮点数*/) {
                    // Predicted eCPMs fill each fixed tier's gap from the other tiers. highAd uses
                    // its own value, else medium × 4/3, else floor × 2. Example with only floor
                    // 1.5: high 3.0, medium 2.0 (1.5 × 4/3), low 1.5. If all three values are
                    // unset, no prediction is set here.
                    highAd.setAndRestorePredictEcpm(highEcpm);
                } else if (lowEcpm > 0.000000000001/*兼容浮点数*/) {
                    double adEcpm = lowEcpm + lowEcpm / 3.0f;
                    highAd.setAndRestorePredictEcpm(adEcpm);
                } else if (FloorEcpm > 0.000000000001/*兼容浮点数*/) {
                    double adEcpm = FloorEcpm * 2.0;
                    highAd.setAndRestorePredictEcpm(adEcpm);
                }
                // mediumAd uses its own value, else high × 2/3, else floor × 4/3; for example,
                // high 6 alone gives 4.
                if (lowEcpm > 0.000000000001/*兼容浮点数*/) {
                    mediumAd.setAndRestorePredictEcpm(lowEcpm);
                } else if (highEcpm > 0.000000000001/*兼容浮点数*/) {
                    double adEcpm = highEcpm - highEcpm / 3.0f;
                    mediumAd.setAndRestorePredictEcpm(adEcpm);
                } else if (FloorEcpm > 0.000000000001/*兼容浮点数*/) {
                    double adEcpm = FloorEcpm + FloorEcpm / 3.0f;
                    mediumAd.setAndRestorePredictEcpm(adEcpm);
                }
                // lowAd uses the floor, else medium × 2/3, else high / 2; for example, high 6
                // alone gives 3.
                if (FloorEcpm > 0.000000000001/*兼容浮点数*/) {
                    lowAd.setAndRestorePredictEcpm(FloorEcpm);
                } else if (lowEcpm > 0.000000000001/*兼容浮点数*/) {
                    double adEcpm = lowEcpm - lowEcpm / 3.0f;
                    lowAd.setAndRestorePredictEcpm(adEcpm);
                } else if (highEcpm > 0.000000000001/*兼容浮点数*/) {
                    double adEcpm = highEcpm / 2.0f;
                    lowAd.setAndRestorePredictEcpm(adEcpm);
                }
                // Four cases follow, chosen by which slots hold a record. Seeding above may just
                // have filled them, so the last case, where neither slot holds a record, is
                // reached only when the floor is unset or both high and medium have values.
                if (highSlotBean != null && lowSlotBean != null) {
                    // 两个插槽都有保留的广告
                    Pair<OptAdInfoInner, OptAdInfoInner> highSlotPair = findAdPairByInstance(highSlotBean, tempDataList);
                    if (highSlotPair != null) {
                        OptAdInfoInner highSlotAd = highSlotPair.first;
                        if (highSlotAd != null) {
                            tempDataList.remove(highSlotAd);
                            resultList.add(highSlotAd);

                            // A slot ad whose real eCPM is under the floor resets all three fixed
                            // instance eCPMs to 0 and clears both slots. The ad stays in this
                            // result, but unless new values are stored in between, the next call
                            // finds no floor and seeds no slot.
                            if (highSlotAd.getRealEcpm() < FloorEcpm) {
                                //低于底价，释放暗池重排
                                AdHelper.setInstanceEcpm(highAd.getInstanceId(), 0f);
                                AdHelper.setInstanceEcpm(mediumAd.getInstanceId(), 0f);
                                AdHelper.setInstanceEcpm(lowAd.getInstanceId(), 0f);
                                AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, null);
                                AdHelper.setCloudSmithBean(placementId, platformId, HIGH_SLOT, null);
                                markReported(placementId);
                            }
                        } else {
                            AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, null);
                            resultList.add(highAd);//高价
                            markReported(placementId);
                        }
                        // The lookup runs after the slot-0 ad was removed, so if both slots named
                        // the same instance it returns null and slot 1 is cleared below.
                        OptAdInfoInner lowSlotAd = findAdByInstance(lowSlotBean, tempDataList);
                        // With protection set, which levelUpAd does for slot 0, the pool entry
                        // that followed the slot-0 ad is queued next. The exception is when that
                        // entry is the slot-1 ad: it is added right after anyway, and skipping it
                        // here keeps it from appearing twice.
                        if (highSlotBean.isNeedProtect()) {
                            //需要兜底
                            OptAdInfoInner nextAd = highSlotPair.second;
                            if (nextAd != null) {
                                if (lowSlotAd != null && lowSlotAd.getInstanceId() != nextAd.getInstanceId()) {
                                    tempDataList.remove(nextAd);
                                    resultList.add(nextAd);
                                } else if (lowSlotAd == null) {
                                    tempDataList.remove(nextAd);
                                    resultList.add(nextAd);
                                }
                            }
                        }
                        if (lowSlotAd != null) {
                            tempDataList.remove(lowSlotAd);
                            resultList.add(lowSlotAd);
                            // Without a high value, highAd's prediction is rebased on the slot-1
                            // ad; a real eCPM of 3.0 gives 4.0.
                            if (highEcpm <= 0.000000000001/*兼容浮点数*/) {
                                double adEcpm = lowSlotAd.getRealEcpm() + lowSlotAd.getRealEcpm() / 3.0f;
                                highAd.setAndRestorePredictEcpm(adEcpm);
                            }
                            // mediumAd is queued after the slot-1 ad only when that ad's real eCPM
                            // is above the medium value; otherwise mediumAd is left out of the
                            // result.
                            if (lowSlotAd.getRealEcpm() > lowEcpm) {
                                resultList.add(mediumAd);
                            }
                            if (lowSlotAd.getRealEcpm() < FloorEcpm) {
                                //低于底价，释放暗池重排
                                AdHelper.setInstanceEcpm(highAd.getInstanceId(), 0f);
                                AdHelper.setInstanceEcpm(mediumAd.getInstanceId(), 0f);
                                AdHelper.setInstanceEcpm(lowAd.getInstanceId(), 0f);
                                AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, null);
                                AdHelper.setCloudSmithBean(placementId, platformId, HIGH_SLOT, null);
                                markReported(placementId);
                            }
                        } else {
                            // Slot 1's instance has left the pool, so the slot is cleared and
                            // mediumAd stands in for it.
                            AdHelper.setCloudSmithBean(placementId, platformId, HIGH_SLOT, null);
                            resultList.add(mediumAd);
                            markReported(placementId);
                        }
                    } else {
                        //找不到保留的广告，释放该插槽
                        AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, null);
                        resultList.add(highAd);
                        markReported(placementId);
                    }
                    resultList.add(lowAd);
                } else if (highSlotBean != null) {
                    // Only slot 0 held: the slot-0 ad is handled the same way, and a protected
                    // follow-up is queued with no slot-1 ad to avoid.
                    Pair<OptAdInfoInner, OptAdInfoInner> highSlotPair = findAdPairByInstance(highSlotBean, tempDataList);
                    if (highSlotPair != null) {
                        OptAdInfoInner highSlotAd = highSlotPair.first;
                        if (highSlotAd != null) {
                            tempDataList.remove(highSlotAd);
                            resultList.add(highSlotAd);
                            if (highSlotAd.getRealEcpm() < FloorEcpm) {
                                //低于底价，释放暗池重排
                                AdHelper.setInstanceEcpm(highAd.getInstanceId(), 0f);
                                AdHelper.setInstanceEcpm(mediumAd.getInstanceId(), 0f);
                                AdHelper.setInstanceEcpm(lowAd.getInstanceId(), 0f);
                                AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, null);
                                AdHelper.setCloudSmithBean(placementId, platformId, HIGH_SLOT, null);
                                markReported(placementId);
                            }
                        } else {
                            AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, null);
                            resultList.add(highAd);
                            markReported(placementId);
                        }
                        if (highSlotBean.isNeedProtect()) {
                            //需要兜底
                            OptAdInfoInner lowSlotAd = highSlotPair.second;
                            if (lowSlotAd != null) {
                                tempDataList.remove(lowSlotAd);
                                resultList.add(lowSlotAd);
                            }
                        }
                    } else {
                        //找不到保留的广告，释放该插槽
                        AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, null);
                        resultList.add(highAd);
                        markReported(placementId);
                    }
                    // Slot 1 is then filled from the remaining pool at the medium value and stored
                    // as the new slot-1 record. This happens only when mediumAd has a value;
                    // mediumAd and lowAd are queued after it either way.
                    if (lowEcpm > 0.000000000001/*兼容浮点数*/) {
                        OptAdInfoInner dynamicEcpmAd = findAdBelowEcpm(lowEcpm, tempDataList);
                        if (dynamicEcpmAd != null) {
                            tempDataList.remove(dynamicEcpmAd);
                            resultList.add(dynamicEcpmAd);
                            if (highEcpm <= 0.000000000001/*兼容浮点数*/) {
                                double adEcpm = dynamicEcpmAd.getRealEcpm() + dynamicEcpmAd.getRealEcpm() / 3.0f;
                                highAd.setAndRestorePredictEcpm(adEcpm);
                            }
                            CloudSmithBean mediumSlotBean = new CloudSmithBean();
                            mediumSlotBean.setInfo(placementId, platformId, dynamicEcpmAd.getInstanceId());
                            AdHelper.setCloudSmithBean(placementId, platformId, HIGH_SLOT, mediumSlotBean);
                            markReported(placementId);
                        }
                    }
                    resultList.add(mediumAd);
                    resultList.add(lowAd);
                } else if (lowSlotBean != null) {
                    //优先保证低价消耗
                    if (highEcpm > 0.000000000001/*兼容浮点数*/) {
                        // Only slot 1 held: slot 0 is picked first, at the high value. If that
                        // pick is the slot-1 instance, it has already left the pool, so the lookup
                        // below misses and slot 1 is cleared.
                        OptAdInfoInner dynamicEcpmAd = findAdBelowEcpm(highEcpm, tempDataList);
                        if (dynamicEcpmAd != null) {
                            tempDataList.remove(dynamicEcpmAd);
                            resultList.add(dynamicEcpmAd);
                            CloudSmithBean dynamicSlotBean = new CloudSmithBean();
                            dynamicSlotBean.setInfo(placementId, platformId, dynamicEcpmAd.getInstanceId());
                            AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, dynamicSlotBean);
                            markReported(placementId);
                        } else {
                            resultList.add(highAd);
                        }
                    } else {
                        resultList.add(highAd);
                    }

                    OptAdInfoInner lowSlotAd = findAdByInstance(lowSlotBean, tempDataList);
                    if (lowSlotAd != null) {
                        tempDataList.remove(lowSlotAd);
                        resultList.add(lowSlotAd);
                        if (highEcpm <= 0.000000000001/*兼容浮点数*/) {
                            double adEcpm = lowSlotAd.getRealEcpm() + lowSlotAd.getRealEcpm() / 3.0f;
                            highAd.setAndRestorePredictEcpm(adEcpm);
                        }
                        if (lowSlotAd.getRealEcpm() > lowEcpm) {
                            resultList.add(mediumAd);
                        }
                        if (lowSlotAd.getRealEcpm() < FloorEcpm) {
                            //低于底价，释放暗池重排
                            AdHelper.setInstanceEcpm(highAd.getInstanceId(), 0f);
                            AdHelper.setInstanceEcpm(mediumAd.getInstanceId(), 0f);
                            AdHelper.setInstanceEcpm(lowAd.getInstanceId(), 0f);
                            AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, null);
                            AdHelper.setCloudSmithBean(placementId, platformId, HIGH_SLOT, null);
                            markReported(placementId);
                        }
                    } else {
                        //找不到保留的广告，释放该插槽
                        AdHelper.setCloudSmithBean(placementId, platformId, HIGH_SLOT, null);
                        resultList.add(mediumAd);
                        markReported(placementId);
                    }
                    resultList.add(lowAd);
                } else {
                    //没有提前保留广告，全部重排
                    markReported(placementId);
                    if (highEcpm > 0.000000000001/*兼容浮点数*/) {
                        OptAdInfoInner dynamicEcpmAd = findAdBelowEcpm(highEcpm, tempDataList);
                        if (dynamicEcpmAd != null) {
                            tempDataList.remove(dynamicEcpmAd);
                            resultList.add(dynamicEcpmAd);
                            CloudSmithBean dynamicSlotBean = new CloudSmithBean();
                            dynamicSlotBean.setInfo(placementId, platformId, dynamicEcpmAd.getInstanceId());
                            AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, dynamicSlotBean);
                        } else {
                            resultList.add(highAd);
                        }
                    } else {
                        resultList.add(highAd);
                    }
                    if (lowEcpm > 0.000000000001/*兼容浮点数*/) {
                        OptAdInfoInner dynamicEcpmAd = findAdBelowEcpm(lowEcpm, tempDataList);
                        if (dynamicEcpmAd != null) {
                            tempDataList.remove(dynamicEcpmAd);
                            resultList.add(dynamicEcpmAd);
                            if (highEcpm <= 0.000000000001/*兼容浮点数*/) {
                                double adEcpm = dynamicEcpmAd.getRealEcpm() + dynamicEcpmAd.getRealEcpm() / 3.0f;
                                highAd.setAndRestorePredictEcpm(adEcpm);
                            }
                            CloudSmithBean mediumSlotBean = new CloudSmithBean();
                            mediumSlotBean.setInfo(placementId, platformId, dynamicEcpmAd.getInstanceId());
                            AdHelper.setCloudSmithBean(placementId, platformId, HIGH_SLOT, mediumSlotBean);
                        }
                    }
                    resultList.add(mediumAd);
                    resultList.add(lowAd);
                }
            } catch (Throwable e) {
                //出现异常，需要释放预留广告
                resultList.add(highAd);
                // Any failure falls back to the three fixed ads and releases all reservations.
                // Entries added before the failure stay in resultList ahead of them.
                resultList.add(mediumAd);
                resultList.add(lowAd);
                AdHelper.setInstanceEcpm(highAd.getInstanceId(), 0f);
                AdHelper.setInstanceEcpm(mediumAd.getInstanceId(), 0f);
                AdHelper.setInstanceEcpm(lowAd.getInstanceId(), 0f);
                AdHelper.setCloudSmithBean(placementId, platformId, LOW_SLOT, null);
                AdHelper.setCloudSmithBean(placementId, platformId, HIGH_SLOT, null);
                markReported(placementId);
            }
        } else {
            // Non-pool branch: placement and platform come from the first ad. For an empty list
            // they are empty and 0, and the method then returns an empty list.
            if (adList.size() > 0) {
                placementId = ((OptAdInfoInner) adList.get(0)).getPlacementId();
                platformId = ((OptAdInfoInner) adList.get(0)).getPlatformId();
            } else {
                placementId = "";
                platformId = 0;
            }

            // Four-tier handling applies to exactly four platform 4 ads with both flags on. Ads
            // are tagged by position: indexes 0 to 2 become HIGH, MEDIUM and FLOOR, and index 3
            // (floorAd) becomes DYNAMIC, the only one marked as the dynamic floor.
            if (isDynamic && isNeedGauge && platformId==4 && 4==adList.size() ) {
                OptAdInfoInner highAd = (OptAdInfoInner) adList.get(0);
                OptAdInfoInner mediumAd = (OptAdInfoInner) adList.get(1);
                OptAdInfoInner lowAd = (OptAdInfoInner) adList.get(2);
                OptAdInfoInner floorAd = (OptAdInfoInner) adList.get(3);
                highAd.setAdmobDynamicFloor(false);
                highAd.setAdmobDynamicFlag(OptAdInfoInner.AdmobDynamicFlag.HIGH);
                mediumAd.setAdmobDynamicFloor(false);
                mediumAd.setAdmobDynamicFlag(OptAdInfoInner.AdmobDynamicFlag.MEDIUM);
                lowAd.setAdmobDynamicFloor(false);
                lowAd.setAdmobDynamicFlag(OptAdInfoInner.AdmobDynamicFlag.FLOOR);
                floorAd.setAdmobDynamicFloor(true);
                floorAd.setAdmobDynamicFlag(OptAdInfoInner.AdmobDynamicFlag.DYNAMIC);
                long g1 = highAd.getInstanceId();
                long g2 = mediumAd.getInstanceId();
                long g3 = lowAd.getInstanceId();
                EcpmStats result;
                EcpmStats result2;
                EcpmStats result3;
                // Each of these blocks ensures a stats record exists for the placement, so the
                // reads below see zeros rather than a missing key.
                if (statsMap == null) {
                    statsMap = new HashMap<>();
                }
                if (statsMap.containsKey(placementId)) {
                    result = statsMap.get(placementId);
                    if (result == null) {
                        result = new EcpmStats();
                        statsMap.put(placementId, result);
                    }
                } else {
                    result = new EcpmStats();
                    statsMap.put(placementId, result);
                }
                if (statsMap == null) {
                    statsMap = new HashMap<>();
                }
                if (statsMap.containsKey(placementId)) {
                    result2 = statsMap.get(placementId);
                    if (result2 == null) {
                        result2 = new EcpmStats();
                        statsMap.put(placementId, result2);
                    }
                } else {
                    result2 = new EcpmStats();
                    statsMap.put(placementId, result2);
                }
                if (statsMap == null) {
                    statsMap = new HashMap<>();
                }
                if (statsMap.containsKey(placementId)) {
                    result3 = statsMap.get(placementId);
                    if (result3 == null) {
                        result3 = new EcpmStats();
                        statsMap.put(placementId, result3);
                    }
                } else {
                    result3 = new EcpmStats();
                    statsMap.put(placementId, result3);
                }
                // Previously recorded tier values, 0 when never recorded. They are compared with
                // the current values so that each change is reported only once.
                double hightProp = 0f;
                double mediumProp = 0f;
                double lowProp = 0f;
                if (statsMap == null) {
                    statsMap = new HashMap<>();
                }
                if (statsMap.containsKey(placementId)) {
                    EcpmStats mLastEcpmProp = statsMap.get(placementId);
                    if (mLastEcpmProp != null) {
                        hightProp = mLastEcpmProp.highEcpm;
                    } else {
                        mLastEcpmProp = new EcpmStats();
                        statsMap.put(placementId, mLastEcpmProp);
                    }
                } else {
                    EcpmStats mLastEcpmProp = new EcpmStats();
                    statsMap.put(placementId, mLastEcpmProp);
                }
                if (statsMap == null) {
                    statsMap = new HashMap<>();
                }
                if (statsMap.containsKey(placementId)) {
                    EcpmStats mLastEcpmProp = statsMap.get(placementId);
                    if (mLastEcpmProp != null) {
                        mediumProp = mLastEcpmProp.mediumEcpm;
                    } else {
                        mLastEcpmProp = new EcpmStats();
                        statsMap.put(placementId, mLastEcpmProp);
                    }
                } else {
                    EcpmStats mLastEcpmProp = new EcpmStats();
                    statsMap.put(placementId, mLastEcpmProp);
                }
                if (statsMap == null) {
                    statsMap = new HashMap<>();
                }
                if (statsMap.containsKey(placementId)) {
                    EcpmStats mLastEcpmProp = statsMap.get(placementId);
                    if (mLastEcpmProp != null) {
                        lowProp = mLastEcpmProp.floorEcpm;
                    } else {
                        mLastEcpmProp = new EcpmStats();
                        statsMap.put(placementId, mLastEcpmProp);
                    }
                } else {
                    EcpmStats mLastEcpmProp = new EcpmStats();
                    statsMap.put(placementId, mLastEcpmProp);
                }

                // Current markers: 0 when never loaded, -2 after a successful load and -1 after a
                // failed one (both set by reportAdOutcome), or any other value AdHelper holds.
                double highEcpm = AdHelper.getInstanceEcpm(highAd.getInstanceId());
                double mediumEcpm = AdHelper.getInstanceEcpm(mediumAd.getInstanceId());
                double lowEcpm = AdHelper.getInstanceEcpm(lowAd.getInstanceId());

                // Chooses the pair to load. A high marker of 0 gives highAd then lowAd. High -1
                // with medium 0 gives mediumAd then lowAd. Anything else, such as high -2, or high
                // -1 with medium -1, gives floorAd then lowAd.
                if (highEcpm == 0) {
                    //首次填充，默认高层
                    resultList.add(highAd);
                    resultList.add(lowAd);
                } else if (highEcpm == -1 && mediumEcpm == 0) {
                    //高层失败，使用二级
                    resultList.add(mediumAd);
                    resultList.add(lowAd);
                } else {
                    //使用动态价格广告
                    resultList.add(floorAd);
                    resultList.add(lowAd);
                    // 跟上一次记录的不一样时记录并上报
                    if (highEcpm > 0 && hightProp != highEcpm) {
                        //记录唯一ecpm 上报
                        AdEcpmReporter.getInstance().reportEcpm(highEcpm, floorAd.getAdId());
                        setHighEcpm(highEcpm, placementId);
                        String ecpmKey = "key_last_admob_high_ecpm_pre" + placementId;

                        try {
                            CacheStore.getInstance().putDouble(highEcpm, ecpmKey);
                        } catch (Exception throwable) {
                        }
                        // Returning here gives the same list as the end of the method; it only
                        // skips the lower-tier checks in this call.
                        return resultList;
                    }
                    if (mediumEcpm > 0 && mediumProp != mediumEcpm) {
                        //记录唯一ecpm 上报
                        AdEcpmReporter.getInstance().reportEcpm(mediumEcpm, floorAd.getAdId());
                        setMediumEcpm(mediumEcpm, placementId);
                        String ecpmKey = "key_last_admob_medium_ecpm_pre" + placementId;
                        try {
                            CacheStore.getInstance().putDouble(mediumEcpm, ecpmKey);
                        } catch (Exception throwable) {
                        }
                        return resultList;
                    }
                    // The floor tier comes last, so it needs no early return. A failed cache write
                    // is ignored after statsMap has already been updated.
                    if (lowEcpm > 0 && lowProp != lowEcpm) {
                        //记录唯一ecpm 上报
                        AdEcpmReporter.getInstance().reportEcpm(lowEcpm, floorAd.getAdId());
                        setFloorEcpm(lowEcpm, placementId);
                        String ecpmKey = "key_last_admob_floor_ecpm_pre" + placementId;
                        try {
                            CacheStore.getInstance().putDouble(lowEcpm, ecpmKey);
                        } catch (Exception throwable) {
                        }
                    }
                }
            } else if (isNeedGauge && platformId==4 && 2==adList.size() ) {
                // Two-ad test for platform 4 with isNeedGauge on. isDynamic is not required, which
                // is how sortAds reaches this branch with false.
                OptAdInfoInner normalAd = (OptAdInfoInner) adList.get(0);
                OptAdInfoInner testAd = (OptAdInfoInner) adList.get(1);
                SdkCore sdkCore = SdkCore.getInstance();
                long currentTimeMillis = System.currentTimeMillis();
                // If the read throws, the last time stays 0, so a new seed is drawn below.
                long lastReqTime = 0;
                try {
                    lastReqTime = CacheStore.getInstance().getLong(lastReqTime, "key_last_dynamic_seed_time");
                } catch (Exception e) {
                    // ignore
                }
                // A new seed is drawn at most once per 24 hours (86,400,000 ms): a random value
                // from 0 to 9999 taken mod 2 gives 0 or 1. Both the seed and the current time are
                // cached, and failed writes are ignored.
                if (currentTimeMillis - lastReqTime > 24 * 60 * 60 * 1000/*24小时*/) {
                    //生成随机数
                    int luckDay = new Random().nextInt(10000);
                    //对2取余
                    sdkCore.mccCode = luckDay % 2;
                    //写入缓存
                    try {
                        CacheStore.getInstance().putInt(sdkCore.mccCode, "key_last_dynamic_seed");
                    } catch (Exception e) {
                    }
                    try {
                        CacheStore.getInstance().putLong(currentTimeMillis, "key_last_dynamic_seed_time");
                    } catch (Exception e) {
                    }
                }
                //从缓存中读取
                if (sdkCore.mccCode == -1) {
                    // When mccCode is -1, the cached seed is used instead; if the read throws, the
                    // default of 1 is kept.
                    int dynamicSeed = 1;
                    try {
                        dynamicSeed = CacheStore.getInstance().getInt(dynamicSeed, "key_last_dynamic_seed");
                    } catch (Exception e) {
                    }
                    sdkCore.mccCode = dynamicSeed;
                }
                // Seed 1 keeps the input order and any other value swaps it. Either way the ad
                // tagged DYNAMIC comes first, and reportDynamicTest gets the seed, then the
                // DYNAMIC_TEST ad's id, then the DYNAMIC ad's id.
                if (sdkCore.mccCode == 1) {
                    normalAd.setAdmobDynamicFlag(OptAdInfoInner.AdmobDynamicFlag.DYNAMIC);
                    testAd.setAdmobDynamicFlag(OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST);
                    AdEcpmReporter.getInstance().reportDynamicTest(1, testAd.getAdId(), normalAd.getAdId());
                    resultList.add(normalAd);
                    resultList.add(testAd);
                } else {
                    normalAd.setAdmobDynamicFlag(OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST);
                    testAd.setAdmobDynamicFlag(OptAdInfoInner.AdmobDynamicFlag.DYNAMIC);
                    AdEcpmReporter.getInstance().reportDynamicTest(0, normalAd.getAdId(), testAd.getAdId());
                    resultList.add(testAd);
                    resultList.add(normalAd);
                }
            } else {
                // Any other list passes through in its original order.
                resultList.addAll(adList);
            }
        }
        return resultList;
    }

    /**
     * 筛选并提取指定广告平台的广告
     *
     * @param rule       广告位规则
     * @param platformId 广告平台标识
     * @return 该平台的广告列表，该平台没有启用检测的分组时为空
     */
    public static ArrayList<OptAdInfoInner> collectAdsForPlatform(AdPlacementData.AdPlacementRule rule,
                                                                   int platformId) {
        // Builds the same per-platform list that sortAds gives reorderAds, but for one platform
        // only. This lets levelUpAd and onBidResult see the same fixed tiers and pool entries.
        ArrayList<OptAdInfoInner> sortedList = new ArrayList<>();
        // 用于存放广告平台在暗池重排中的信息
        ArrayList<Integer> plateforList = new ArrayList<>();

        // Map用来映射广告平台到广告对象列表
        Map<Integer, List<OptAdInfoInner>> map = new HashMap<>();
        if (rule.getGroups() != null && !rule.getGroups().isEmpty()) {
            for (GroupData group : rule.getGroups()) {
                if (group.getAdList() == null || group.getAdList().isEmpty()) {
                    continue;
                }
                // Groups of other platforms are skipped, each group judged by its first ad.
                int currentPlatformId = ((OptAdInfoInner) group.getAdList().get(0)).getPlatformId();
                if (platformId != currentPlatformId) {
                    continue;
                }
                // 判断该平台的广告是否处于暗池重排中
                boolean underCurrentPlatform = group.getAdGroupSetting() != null
                        && group.getAdGroupSetting().getEnableDetection() == 1;

                // 如果该平台在暗池重排中，将其记录到plateforList
                if (underCurrentPlatform) {
                    plateforList.add(platformId);
                }

                // 对于每个广告平台，将广告分别放到对应的ArrayList中
                if (map.containsKey(platformId) && map.get(platformId) != null) {
                    // Detection-enabled groups after the first are inserted at the front and the
                    // others are appended; for example, groups A (off) and B (on) give B's ads,
                    // then A's.
                    if (underCurrentPlatform) {
                        map.get(platformId).addAll(0, group.getAdList());  // 将广告放到列表首位
                    } else {
                        map.get(platformId).addAll(group.getAdList());  // 将广告放到列表末尾
                    }
                } else {
                    ArrayList<OptAdInfoInner> list = new ArrayList<>(group.getAdList());
                    map.put(platformId, list);
                }
            }
        }

        // 如果该平台在暗池重排中，则返回该平台的广告
        if (!plateforList.isEmpty()) {
            // Ads are returned only if at least one group of the platform has detection enabled.
            // Otherwise the list stays empty, and callers treat that as having no pool.
            if (map.get(platformId) == null) {
                return sortedList;
            }
            sortedList.addAll(map.get(platformId));
        }

        return sortedList;
    }

    /**
     * 上报广告加载结果
     * AdMob高价、二级底价、底价广告只记录填充状态；动态价格广告不处理；其他广告按所在插槽处理暗池重排。
     *
     * @param ad 广告信息
     * @param isSuccess 广告加载是否成功
     */
    public static void reportAdOutcome(OptAdInfoInner ad, boolean isSuccess) {
        // A null ad is ignored.
        if (ad == null) {
            return;
        }
        // There are three paths, chosen by platform and tag: fixed-tier markers, dynamic ads that
        // change nothing, and slot ads.
        long instanceId = ad.getInstanceId();
        int platformId = ad.getPlatformId();
        String placementId = ad.getPlacementId();
        //admob 高价物料特殊处理
        if (platformId == 4 && (ad.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.HIGH
                || ad.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.MEDIUM
                || ad.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.FLOOR)) {
            //填充成功，
            if (isSuccess) {
                // A platform 4 tier ad records only a marker on its instance: -2 for success and
                // -1 for failure. Both are at or below zero, so reorderAds' pool branch treats
                // them as unset, while its four-tier branch reads -1 on the HIGH ad as a failed
                // high tier.
                AdHelper.setInstanceEcpm(ad.getInstanceId(), -2);
            } else {
                AdHelper.setInstanceEcpm(ad.getInstanceId(), -1);
            }
            markReported(placementId);
            return;
        }
        // DYNAMIC and DYNAMIC_TEST ads of platform 4 change no state.
        if (platformId == 4 && (ad.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC
                || ad.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST)) {
            // 动态价格广告直接返回
            return;
        }
        // 获取两个插槽（0和1）的暗池重排信息
        CloudSmithBean lowSlotBean = AdHelper.getCloudSmithBean(placementId, platformId, 0);
        // Here slot 0 is read into lowSlotBean and slot 1 into highSlotBean. Slot 0 is matched
        // first, so an instance held by both slots updates only slot 0, and an ad held by neither
        // slot changes nothing.
        CloudSmithBean highSlotBean = AdHelper.getCloudSmithBean(placementId, platformId, 1);
        // 判断广告属于哪个插槽
        if (lowSlotBean != null && lowSlotBean.getInstanceId() == instanceId) {
            // 对应0层
            onBidResult(isSuccess, ad, lowSlotBean, 0);
        } else if (highSlotBean != null && highSlotBean.getInstanceId() == instanceId) {
            // 对应1层
            onBidResult(isSuccess, ad, highSlotBean, 1);
        }
    }

    /**
     * 对广告列表排序
     *
     * @param adlist 待排序的广告列表
     * @param isDynamic 是否动态排序
     * @return 排序后的广告列表
     */
    public static List sortByEcpm(ArrayList<OptAdInfoInner> adlist, boolean isDynamic) {
        // Returns null only for null input. Otherwise it returns the input object itself, which is
        // why sortAds can cast the result back to ArrayList.
        if (adlist == null) {
            return null;
        }
        // The list is sorted in place and the same object is returned. The sort is stable. With
        // isDynamic, platform 4 ads keep their input order among themselves in the places the eCPM
        // sort gives them.
        TryLayerManager.sortKeepingPlatform4Order(adlist, new PriorityEcpmComparator(false), isDynamic);
        return adlist;
    }

    /**
     * 广告提升处理
     * <ol>
     *     <li>找到该instance在暗池中的位置，已经是第一个则不用处理</li>
     *     <li>换成排在前一位的instance，且不能与另一个插槽的instance相同</li>
     *     <li>插槽0提升后，若插槽1的广告eCPM更低，插槽1也提升</li>
     * </ol>
     *
     * @param adInfo 广告信息
     * @param slot   插槽位置（0/1）
     */
    public static void levelUpAd(OptAdInfoInner adInfo, int slot) {
        // A null ad is ignored. The list is rebuilt from the current rule, as in onBidResult's
        // demotion path.
        if (adInfo == null) {
            return;
        }
        String placementId = adInfo.getPlacementId();
        int platformId = adInfo.getPlatformId();
        AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(SdkCore.getInstance().getAppContext(), placementId);
        if (rule == null) {
            return;
        }
        ArrayList<OptAdInfoInner> adInfoList = collectAdsForPlatform(rule, platformId);
        // With three or fewer entries there is no pool. Otherwise indexes 3 onward form the pool,
        // which is sorted on this local copy.
        if (adInfoList.size() <= 3) {
            //3层无需处理
            return;
        }

        List<OptAdInfoInner> adInfoArrayList = adInfoList.subList(3, adInfoList.size());
        if (adInfoArrayList != null) {

            Collections.sort(adInfoArrayList, new WeightEcpmComparator());
        }
        int index = -1;
        for (int i = 0; i < adInfoArrayList.size(); i++) {
            if (adInfoArrayList.get(i) != null) {
                if (adInfoArrayList.get(i).getInstanceId() == adInfo.getInstanceId()) {
                    //在暗池中找到了对应的广告instance
                    index = i;
                    break;
                }
            }
        }

        // An instance missing from the pool empties the slot.
        if (index == -1) {
            //暗池中找不到对应的广告instance，清除该插槽
            AdHelper.setCloudSmithBean(placementId, platformId, slot, null);
            return;
        }
        // The first pool entry has nothing before it to move to.
        if (index == 0) {
            //已经是暗池中的第一个，不需要提升
            return;
        }
        // Promotion takes the entry right before the current one; pool ids [11, 12, 13] with the
        // slot on 12 move it to 11.
        OptAdInfoInner lowerAdInfo = adInfoArrayList.get(index - 1);//更换instance
        if (lowerAdInfo == null) {
            return;
        }
        CloudSmithBean preservationBean = null;
        // The target must differ from the other slot's instance. For slot 0, the slot-1 record is
        // also kept so the code can check afterwards whether slot 1 should follow.
        if (slot == 1) {
            CloudSmithBean slot0Bean = AdHelper.getCloudSmithBean(placementId, platformId, 0);
            if (slot0Bean != null) {
                if (lowerAdInfo.getInstanceId() == slot0Bean.getInstanceId()) {
                    // slot0已经使用了该instance，不需要提升
                    return;
                }
            }

        } else if (slot == 0) {
            CloudSmithBean slot1Bean = AdHelper.getCloudSmithBean(placementId, platformId, 1);
            preservationBean = slot1Bean;
            if (slot1Bean != null) {
                if (lowerAdInfo.getInstanceId() == slot1Bean.getInstanceId()) {
                    // slot1已经使用了该instance，不需要提升
                    return;
                }
            }
        }
        CloudSmithBean bean = new CloudSmithBean();
        bean.setInfo(placementId, platformId, lowerAdInfo.getInstanceId());

        // Only a promoted slot 0 is marked for protection, which makes reorderAds also queue the
        // pool entry that follows it.
        if (slot == 0) {
            // 插槽0需要兜底
            bean.setNeedProtect(true);
        }
        AdHelper.setCloudSmithBean(placementId, platformId, slot, bean);

        long ruleId = rule.getRuleId();
        String weight = rule.getAdExtraInfo().placementKey;
        markReported(placementId);
        // After slot 0 moves up, slot 1 is promoted too when its ad's real eCPM is below that of
        // the ad slot 0 held before this call; for example 3.0 against 2.0 promotes it. The
        // recursive call is for slot 1, so it does not recurse again, and its duplicate check
        // reads slot 0 after the new record was stored.
        if (slot == 0 && preservationBean != null) {
            OptAdInfoInner preservationAdInfo = findAdByInstance(preservationBean, adInfoArrayList);
            // 插槽1的广告eCPM更低时，插槽1也提升
            if (preservationAdInfo != null) {
                if (adInfo.getRealEcpm() > preservationAdInfo.getRealEcpm()) {
                    levelUpAd(preservationAdInfo, 1);
                }
            }
        }
    }
}
