/*
 * Keeps ads waiting to be shown, grouped by placement id, with each placement's list ordered from
 * highest to lowest effective eCPM. addAd files a wrapper under every placement registered for its
 * ad id, keeps the order through insertSorted, then wakes the newest pending render listener of
 * each of those placements. The poll and count methods walk a placement's list from the head,
 * dropping null, expired or unusable entries as they go, and hand back a matching ad while leaving
 * it in the list. removeAd and the removeAds methods take ads out. Public methods lock this object
 * first and then placementAds while changing the lists.
 */
package ads.cache;

import app.ads.wrappers.AdWrapper;

import ads.config.OptAdManager;
import ads.config.PlatformConfigHolder;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 通用广告缓存类，按广告位缓存广告
 */
public class AdCache<T extends AdWrapper> {

    /**
     * 平台检查器接口
     */
    public interface PlatformChecker {
        /**
         * Called by removeAd with the removed ad's platform id, on the checker stored for the ad's
         * unitId and on those of the other placements listed under the same position key.
         */
        boolean isAvailable(int platform);
    }



    // 广告位id -> 实时渲染回调队列
    public final HashMap<String, LinkedBlockingDeque<SoftReference<OptAdRenderShowListener>>> renderListenerQueues;
    
    // 广告位id -> 平台检查器
    public final HashMap<String, PlatformChecker> platformCheckers;

    // 一个广告id，对应多个广告位id
    public HashMap<String, List<String>> adIdToPlacements = new HashMap<>();

    // 广告位id->广告：一个广告位，对应多个广告
    public final HashMap<String, List<T>> placementAds = new HashMap<>();

    public AdCache() {
        // Queues are created per placement on first use by addRenderListener; each holds at most
        // 30 soft references, with the newest at the head.
        this.renderListenerQueues = new HashMap<>();
        // Nothing in this class adds checkers; removeAd only reads them, keyed by placement id.
        this.platformCheckers = new HashMap<>();
    }

    // 根据 eCPM 从高到低插入广告，Meta 广告的 eCPM 乘以系数
    public static void insertSorted(List list, AdWrapper wrapper) {
        // Assumes the list is already sorted by effective eCPM, which holds while every insertion
        // goes through here; an empty list simply takes the wrapper.
        if (list.isEmpty()) {
            list.add(wrapper);
            return;
        }
        // Effective eCPM is the raw eCPM, multiplied by the ad's Meta factor when it is a Meta ad,
        // so eCPM 2.0 with factor 1.5 ranks as 3.0. wrapper.ad and its optAdInfo must be non-null,
        // or this throws NullPointerException.
        double cpm = wrapper.getEcpm();
        
        ActualAd ad = wrapper.ad;
        if (ad.optAdInfo.isMeta()) {
            cpm *= ad.adInfo.getMetaFactor();
        }
        
        // Each existing entry's effective eCPM is recomputed the same way. With effective values
        // [5, 3] and a new 4: at i=0, 4>5 fails and 0 is not the last index; at i=1, 4>3 holds, so
        // the wrapper goes in at 1, giving [5, 4, 3].
        for (int i = 0; i < list.size(); i++) {
            AdWrapper iter = (AdWrapper) list.get(i);
            double iterCpm = iter.getEcpm();
            if (iter.ad.optAdInfo.isMeta()) {
                iterCpm *= iter.ad.adInfo.getMetaFactor();
            }
            
            // The comparison is strict, so a wrapper that ties an existing value goes after it and
            // earlier arrivals stay first among equals. Returning right after the add keeps the
            // index loop from running over the shifted list.
            if (cpm > iterCpm) {
                list.add(i, wrapper);
                return;
            }
            
            // This is reached on the last element only when nothing ranked lower, so the wrapper
            // is appended at the end; for example, a new 1 against [5, 3] lands after 3.
            if (i == list.size() - 1) {
                list.add(wrapper);
                return;
            }
        }
    }

    // 缓存广告
    public final synchronized void addAd(String placementId, T wrapper) {
        // 获取广告ID
        String adId = wrapper.adInfo.getAdId();

        // The ad id's placement list only grows here, and the same placementId is never listed
        // twice under one ad id.
        List<String> list = adIdToPlacements.get(adId);
        if (list == null) {
            list = new ArrayList<>();
            adIdToPlacements.put(adId, list);
        }
        if (list.isEmpty() || !list.contains(placementId)) {
            list.add(placementId);
        }

        // The same wrapper object goes into the list of every placement registered for this ad id,
        // not only placementId, so one ad can be served from several placements.
        for (String placementId2 : list) {
            List list2 = (List) placementAds.get(placementId2);
            if (list2 == null) {
                list2 = new ArrayList();
                placementAds.put(placementId2, list2);
            }
            // List changes are made while also holding placementAds' monitor, matching the other
            // methods that touch these lists.
            synchronized (placementAds) {
                insertSorted(list2, wrapper);
            }
        }

        // 加入缓存成功，通知实时渲染回调
        for (String placementId3 : list) {
            // Listeners are pushed with offerFirst, so pollFirst takes the newest one. Only one
            // listener per placement is woken for each added ad, and that listener leaves the
            // queue even if its soft reference was already cleared, in which case no callback
            // runs.
            LinkedBlockingDeque<SoftReference<OptAdRenderShowListener>> linkedBlockingDeque = renderListenerQueues.get(placementId3);
            if (linkedBlockingDeque != null) {
                SoftReference pollFirst = linkedBlockingDeque.pollFirst();
                OptAdRenderShowListener listener = pollFirst != null ? (OptAdRenderShowListener) pollFirst.get() : null;
                if (listener != null) {
                    listener.onAdDelayReady();
                }
            }
        }

        // 遍历当前缓存，不做处理
        for (Map.Entry<String, List<T>> entry : placementAds.entrySet()) {
            for (T adWrapper : entry.getValue()) {
            }
        }
    }

    // 缓存实时渲染广告回调，每个广告位最多保存30个监听，超出时丢弃最早的
    public final synchronized void addRenderListener(String placementId, OptAdRenderShowListener listener) {
        // The queue is created on first use with a capacity of 30.
        LinkedBlockingDeque<SoftReference<OptAdRenderShowListener>> linkedBlockingDeque = this.renderListenerQueues.get(placementId);
        if (linkedBlockingDeque == null) {
            linkedBlockingDeque = new LinkedBlockingDeque<>(30);
            this.renderListenerQueues.put(placementId, linkedBlockingDeque);
        }
        // When the queue is full, pollLast drops the oldest entry at the tail before the new one
        // goes to the head, so offerFirst always has room. With 30 queued, the 31st call evicts
        // the first listener that was added.
        if (linkedBlockingDeque.remainingCapacity() <= 0) {
            linkedBlockingDeque.pollLast();
        }
        // The listener is held through a SoftReference, so the garbage collector may clear it
        // under memory pressure before addAd reaches it.
        linkedBlockingDeque.offerFirst(new SoftReference<>(listener));
    }

    // 移除无效广告
    public final synchronized void removeInvalidAds() {
        // Every placement is scanned, and a wrapper shared by several placements is judged and
        // removed in each list separately.
        synchronized (placementAds) {
            for (Map.Entry<String, List<T>> entry : placementAds.entrySet()) {
                Iterator<T> iterator = entry.getValue().iterator();
                while (iterator.hasNext()) {
                    AdWrapper adWrapper = iterator.next();
                    // An ad is kept only if it is non-null, has a non-null ad that is not expired,
                    // has adInfo, and its platform reports isInitSucceed.
                    if (adWrapper != null && adWrapper.ad != null && !adWrapper.ad.isExpired()) {
                        int platformId;

                        if (adWrapper.adInfo == null) {
                            iterator.remove();
                            continue;
                        }

                        platformId = adWrapper.adInfo.getPlatformId();
                        // Platform readiness is read from PlatformConfigHolder at call time, so
                        // the outcome depends on what isInitSucceed reports on each call.
                        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(platformId);
                        if (adPlatform == null || !adPlatform.isInitSucceed()) {
                            // 平台没有初始化成功，该广告不再保留
                            iterator.remove();
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
    }

    // 移除实时渲染广告回调
    public final synchronized void removeRenderListeners(String placementId) {
        // Drops the whole queue together with any pending listeners; a later addRenderListener
        // starts a fresh, empty queue.
        this.renderListenerQueues.remove(placementId);
    }

    // 返回对应的缓存广告数量，同时清理过期广告
    public final synchronized int countValidAds(String placementId) {
        // An unknown placement counts as 0, and no list is created for it.
        List<T> list = placementAds.get(placementId);
        if (list == null) {
            return 0;
        }
        int validCount = 0;
        synchronized (placementAds) {
            Iterator<T> iterator = list.iterator();
            while (iterator.hasNext()) {
                AdWrapper adWrapper = iterator.next();
                // Only null, missing-ad and expired entries are checked and removed here; adInfo
                // and platform readiness are not, so the count can include ads that pollValidAd
                // later discards. For example, [valid, expired, valid] returns 2 and leaves two
                // entries.
                if (adWrapper != null && adWrapper.ad != null && !adWrapper.ad.isExpired() ) {
                    validCount++;
                } else {
                    iterator.remove();
                }
            }
        }
        return validCount;
    }


    // 返回对应广告位的第一个可用广告，同时清理无效广告
    public final synchronized T pollValidAd(String placementId) {
        // Returns null for an unknown placement, and no list is created for it.
        List<T> ads = placementAds.get(placementId);
        if (ads == null) {
            return null;
        }

        synchronized (placementAds) {
            // The walk starts at the head, which holds the highest effective eCPM, so the first
            // usable ad found is the best-ranked one; every unusable entry met before it is
            // removed.
            Iterator<T> iterator = ads.iterator();
            while (iterator.hasNext()) {
                T adWrapper = iterator.next();
                if (adWrapper != null && adWrapper.ad != null && !adWrapper.ad.isExpired()) {
                    if (adWrapper.adInfo == null) {
                        iterator.remove();
                        continue;
                    }
                    int platformId = adWrapper.adInfo.getPlatformId();
                    AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(platformId);
                    if (adPlatform != null && adPlatform.isInitSucceed()) {
                        // The returned ad stays in the list, so a second call with nothing changed
                        // returns the same ad.
                        return adWrapper;
                    }
                    // 平台没有初始化成功：请求重新初始化 SDK，并移除该广告
                    if (OptAdManager.getInstance().sdkConfig != null
                            && OptAdManager.getInstance().sdkConfig.getAssistCallback() != null) {
                        OptAdManager.getInstance().sdkConfig.getAssistCallback().reInitSdk();
                    }
                    iterator.remove();
                    continue;
                }
                // Reached for null, missing-ad or expired entries.
                iterator.remove();
            }

            return null;
        }
    }

    // 返回对应的平台广告
    public final synchronized AdWrapper pollAdForPlatform(int platformId, String placementId) {
        List<T> list = placementAds.get(placementId);
        if (list == null) {
            return null;
        }

        synchronized (placementAds) {
            // Works like pollValidAd, except that only ads from platformId can be returned or
            // dropped because of their platform's state. Valid ads of other platforms stay, while
            // null, missing-ad, expired or adInfo-less entries of any platform are removed. A
            // returned ad is not removed from the list.
            Iterator<T> iterator = list.iterator();
            while (iterator.hasNext()) {
                AdWrapper adWrapper = iterator.next();
                if (adWrapper != null && adWrapper.ad != null && !adWrapper.ad.isExpired()) {
                    if (adWrapper.adInfo == null) {
                        iterator.remove();
                    } else if (platformId == adWrapper.adInfo.getPlatformId()) {
                        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(platformId);
                        if (adPlatform != null && adPlatform.isInitSucceed()) {
                            return adWrapper;
                        }
                        // 平台没有初始化成功：请求重新初始化 SDK，并移除该广告
                        if (OptAdManager.getInstance().sdkConfig != null
                                && OptAdManager.getInstance().sdkConfig.getAssistCallback() != null) {
                            OptAdManager.getInstance().sdkConfig.getAssistCallback().reInitSdk();
                        }
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
        }
        return null;
    }

    // 广告位缓存数组，没有则创建
    public final synchronized List<T> getOrCreateList(String placementId) {
        // Returns the stored list itself, so anything the caller adds lands directly in the cache,
        // and it is kept in order only if the caller inserts through insertSorted.
        List<T> ads = placementAds.get(placementId);
        if (ads == null) {
            ads = new ArrayList<>();
            placementAds.put(placementId, ads);
        }
        return ads;
    }

    public final synchronized void removeAd(T ad) {
        if (ad != null) {
            // 从所有广告位中移除该广告
            synchronized (placementAds) {
                // List.remove(Object) takes out the first entry equal to ad in each placement
                // list, one match per list.
                for (Map.Entry<String, List<T>> entry : placementAds.entrySet()) {
                    List<T> value = entry.getValue();
                    if (value != null && !value.isEmpty()) {
                        value.remove(ad);
                    }
                }
            }

            // ad.adInfo must be non-null at this point. From here on, the code only calls
            // PlatformChecker.isAvailable for the ad's unitId and for the other placements listed
            // under ad.ad.positionKey; each branch returns without changing the cache any further.
            String placementId = ad.unitId;
            int platformId = ad.adInfo.getPlatformId();
            // 检查其他广告位是否仍可使用该平台
            PlatformChecker platformChecker = this.platformCheckers.get(placementId);
            if (platformChecker != null) {
                if (!platformChecker.isAvailable(platformId)) {
                    if (ad.ad != null) {
                        List<String> placements = this.adIdToPlacements.get(ad.ad.positionKey);
                        if (placements != null) {
                            // The ad's own placement is skipped, and the loop stops at the first
                            // other placement whose checker reports the platform available.
                            for (String otherPlacementId : placements) {
                                if (otherPlacementId.equals(placementId)) {
                                    continue;
                                }
                                PlatformChecker otherChecker = this.platformCheckers.get(otherPlacementId);
                                if (otherChecker != null) {
                                    if (otherChecker.isAvailable(platformId)) {
                                        return;
                                    }
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // When no checker exists for unitId, the other placements' checkers are consulted
            // directly, in the same way as above.
            if (ad.ad != null) {
                List<String> placements = this.adIdToPlacements.get(ad.ad.positionKey);
                if (placements != null) {
                    for (String otherPlacementId : placements) {
                        if (otherPlacementId.equals(placementId)) {
                            continue;
                        }
                        PlatformChecker otherChecker = this.platformCheckers.get(otherPlacementId);
                        if (otherChecker != null) {
                            if (otherChecker.isAvailable(platformId)) {
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    // 移除指定平台、未初始化成功平台的广告以及无效广告
    public final synchronized void removeAdsExceptPlatform(int platform) {
        // Removes ads whose platform id equals platform, ads from platforms that are missing or
        // not initialized, and all null, missing-ad, expired or adInfo-less entries. With platform
        // 3 and both platforms 3 and 5 initialized, ads from 3 are removed and ads from 5 stay.
        synchronized (placementAds) {
            for (Map.Entry<String, List<T>> entry : placementAds.entrySet()) {
                Iterator<T> iterator = entry.getValue().iterator();
                while (iterator.hasNext()) {
                    T ad = iterator.next();
                    if (ad != null && ad.ad != null && !ad.ad.isExpired()) {
                        if (ad.adInfo == null) {
                            iterator.remove();
                            continue;
                        }
                        int platformId = ad.adInfo.getPlatformId();
                        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(platformId);
                        boolean condition = platformId == platform;
                        if (condition || adPlatform == null || !adPlatform.isInitSucceed()) {
                            iterator.remove();
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
    }

    // 在指定广告位中移除指定平台、未初始化成功平台的广告以及无效广告
    public final synchronized void removeAdsExceptPlatformInPlacement(int platform, String placementID) {
        synchronized (placementAds) {
            for (Map.Entry<String, List<T>> entry : placementAds.entrySet()) {
                // Every entry is scanned, but only the one whose key equals placementID is
                // changed, using the same rules as removeAdsExceptPlatform; a placementID with no
                // list, or a null one, removes nothing.
                boolean placementCondition = entry.getKey().equals(placementID);
                if (!placementCondition) continue;
                Iterator<T> iterator = entry.getValue().iterator();
                while (iterator.hasNext()) {
                    T ad = iterator.next();
                    if (ad != null && ad.ad != null && !ad.ad.isExpired()) {
                        if (ad.adInfo == null) {
                            iterator.remove();
                            continue;
                        }
                        int platformId = ad.adInfo.getPlatformId();
                        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(platformId);
                        boolean condition = platformId == platform;
                        if (condition || adPlatform == null || !adPlatform.isInitSucceed()) {
                            iterator.remove();
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
    }



}
