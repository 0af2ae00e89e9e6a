/*
 * Loads ads for one placement into an AdCache, one round at a time. loadAd runs on
 * BackgroundExecutor and uses the loading flag to guard the round. It then picks either a full
 * round (buildAdList, groupAds, loadAdsInOrder) or a retry of the pending list (loadPendingAds,
 * loadAllPending). Each ad is built by createInstance and reports back through
 * InstanceLoadListener into handleAdResult, which caches successes, drops failures and counts down
 * allLatch or successLatch so the waiting round can end in onLoadFinished. notifyLoadEnd clears
 * loading, reports to the listener and schedules the next load through retryCount or auto-refresh;
 * started must be true or every step stops.
 */
package ads.loader2;

import android.content.Context;
import android.widget.Toast;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData.AdPlacementRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.cache.AdCache;
import ads.config.AdConfigManager;
import callback.BidCallback;
import app.bidding.BidLossParams;
import app.bidding.BidResult;
import sdk.core.SdkCore;
import executor.BackgroundExecutor;
import adextra.AdExtraInfo;
import ads2.AdEventReporter;
import ad.control.AdRuleHelper;
import ad.control.TryLayerManager;
import app.ads.wrappers.AdWrapper;

/**
 * T is the wrapper type kept in cache R; subclasses supply the cache through getAdCache and build
 * wrappers through createInstance.
 */
public abstract class AdLoader2<T extends AdWrapper, R extends AdCache<T>> {

    public static final int WATERFALL_MODE = ControllerData.STRATEGY_MODE_WATERFALL;

    public final String placementId;
    public OptAdLoadListener listener;
    public boolean autoRefresh;

    public AdExtraInfo adExtraInfo;
    public String extraKey;
    /**
     * Set at the start of each full round in loadAdsInOrder; loadAd forces a full round once more
     * than 60000 ms have passed since then.
     */
    public long lastLoadTime = 0L;

    /**
     * Checked by loadAd's task, loadInstance, notifyLoadEnd and the cache checker; while false,
     * loads are skipped and latches are released without loading.
     */
    public volatile boolean started = false;
    public RunnableScheduledFuture<?> retryFuture;

    /**
     * Set by compareAndSet in loadAd and cleared only in notifyLoadEnd, so loadAd starts no second
     * round while one is open.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean loadFinished = new AtomicBoolean(false);

    public final UUID requestId = UUID.randomUUID();
    /**
     * Counts non-forced loadAd calls turned away while loading; notifyLoadEnd spends one per
     * finished round by calling loadAd(false).
     */
    public int retryCount = 0;

    /**
     * Reset at the start of each round; it makes onAdLoadFirst fire once per round and lets
     * notifyLoadEnd report success.
     */
    public volatile boolean hasSucceeded = false;
    public volatile OptAdInfoInner firstAd = null;
    public long startTime = 0L;

    /**
     * Cache size target taken from the rule's settings; isCacheFull compares against it, and it
     * stays 1 until a setting overrides it.
     */
    public int cacheCount = 1;
    public boolean floorPreload = false;
    public int floorPreloadInterval = 0;

    /**
     * Floor ad split off by groupAds; its loads carry the isFallback flag, so they never count
     * down a latch.
     */
    public OptAdInfoInner fallbackAd;
    /**
     * Recreated for each waterfall group with one count per ad, and released through releaseLatch
     * with isBidding true.
     */
    public CountDownLatch successLatch;
    /**
     * Holds a count of 1 per round and is released once the bidder chain or the pending chain
     * ends.
     */
    public CountDownLatch allLatch;
    public RunnableScheduledFuture<?> timeoutFuture;

    /**
     * Non-bidding ads that are still pending, split by the rule's groups and kept in rule order.
     */
    public final ArrayList<List<OptAdInfoInner>> adGroups = new ArrayList<>();
    /**
     * Ads still in play for the round: a full round refills it, failures and "not init" bids are
     * removed, and a loaded ad stays in it.
     */
    public final ArrayList<OptAdInfoInner> pendingAds = new ArrayList<>();
    public final ArrayList<OptAdInfoInner> biddingAds = new ArrayList<>();
    public final ArrayList<OptAdInfoInner> waterfallAds = new ArrayList<>();
    /**
     * Ads that failed with code -2009; loadPendingAds merges them back into pendingAds on the next
     * round that is not a full one.
     */
    public final ArrayList<OptAdInfoInner> noFillAds = new ArrayList<>();

    /**
     * Handed to every wrapper's initPlatform; setContentUrl writes into it.
     */
    public final HashMap<String, Object> extraParams = new HashMap<>();

    public AdLoader2(String pid) {
        this.placementId = pid;
        R cache = getAdCache();
        // The cache can ask this checker about a platform: any platform other than 22, while
        // started with autoRefresh on, starts a forced load and returns true.
        AdCache.PlatformChecker checker = new AdCache.PlatformChecker() {
            @Override
            public final boolean isAvailable(int platform) {
                if (autoRefresh && started && platform != 22) {
                    loadAd(true);
                    return true;
                }
                return false;
            }
        };
        cache.platformCheckers.put(pid, checker);
    }

    public abstract R getAdCache();

    public abstract AdWrapper createInstance(Context context, String extraKey, String placementId, OptAdInfoInner info);

    /**
     * Called by InstanceLoadListener for one finished ad. A success releases the latch at once, so
     * the rest of adList is not tried. A failure removes the ad from pendingAds and adList and
     * records a -2009 in noFillAds once. It then tries the new head of the list or, if the list is
     * empty, releases the latch. An ad found in neither list releases nothing, and any exception
     * releases the latch so the waiting round is not left on it.
     */
    public static void handleAdResult(AdLoader2 loader, Context context, OptAdInfoInner ad, AdWrapper instance,
                                      ArrayList adList, boolean success, boolean checkCache, int errorCode,
                                      int errorSubCode, String errorMsg, boolean isBidding, boolean isFallback) {
        try {
            loader.handleLoadResult(context, ad, instance, success, errorCode, errorSubCode, errorMsg);
            if (success) {
                loader.releaseLatch(isBidding, isFallback);
            } else if (loader.pendingAds.contains(ad) || adList.contains(ad)) {
                synchronized (loader.pendingAds) {
                    loader.pendingAds.remove(ad);
                }
                adList.remove(ad);
                if (errorCode == -2009 && !loader.noFillAds.contains(ad)) {
                    loader.noFillAds.add(ad);
                }
                if (adList.isEmpty()) {
                    loader.releaseLatch(isBidding, isFallback);
                } else {
                    // try the next ad of the same list
                    loader.loadInstance(context, adList, checkCache, isBidding, isFallback);
                }
            }
        } catch (Exception e) {
            loader.releaseLatch(isBidding, isFallback);
        }
    }

    public final void onEvent(PlacementLoadCallback callback) {
    }

    /**
     * Returns started, not whether the cache holds an ad.
     */
    public final boolean isLoaded() {
        return started;
    }

    /**
     * Only drops the listener; started, loading and the scheduled futures stay as they are.
     */
    public final void destroy() {
        listener = null;
    }

    /**
     * Cancels the retry and floor timers and clears started. A round already running keeps going,
     * but loadInstance then releases latches without loading, and onLoadFinished ends the round
     * without reporting.
     */
    public final void stop() {
        synchronized (this) {
            if (started) {
                if (retryFuture != null) {
                    BackgroundExecutor.cancel(retryFuture);
                }
                if (timeoutFuture != null) {
                    BackgroundExecutor.cancel(timeoutFuture);
                }
                retryFuture = null;
                started = false;
            }
        }
    }

    public void setContentUrl(String url) {
        extraParams.put("arg_ad_content_url", url);
    }

    public final boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * loadNow becomes loadAd's forceUpdate; calling start while already started just loads again.
     */
    public final void start(boolean loadNow) {
        synchronized (this) {
            if (!started) {
                started = true;
            }
            loadAd(loadNow);
        }
    }

    public final void loadAd(final boolean forceUpdate) {
        final Context context = SdkCore.getInstance().getAppContext();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // A stopped loader ignores the request and leaves loading untouched.
                if (!started) {
                    return;
                }
                // Another round is open: a non-forced call tells the listener and queues a retry
                // for notifyLoadEnd to run later, while a forced call is simply dropped.
                if (!loading.compareAndSet(false, true)) {
                    if (listener != null && !forceUpdate) {
                        listener.cannotConcurrencyLoadByPlacementIsLoading();
                    }
                    if (!forceUpdate) {
                        retryCount++;
                        return;
                    }
                    return;
                }
                loadFinished.set(false);
                if (retryFuture != null) {
                    BackgroundExecutor.cancel(retryFuture);
                }
                // Per-round state read by handleLoadResult and notifyLoadEnd.
                hasSucceeded = false;
                firstAd = null;
                try {
                    AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
                    if (rule == null) {
                        // hasSucceeded was just cleared and cacheExists is false, so this reports
                        // ERROR_LOAD_WF_NO_AD.
                        notifyLoadEnd(true, false);
                        return;
                    }
                    extraKey = rule.getAdExtraInfo().placementKey;
                    adExtraInfo = rule.getAdExtraInfo();
                    // Without settings, cacheCount and the floor options keep their earlier
                    // values.
                    if (rule.getSetting() != null) {
                        cacheCount = rule.getSetting().getCacheCount();
                        floorPreload = rule.getSetting().getFloorPreload() == 1;
                        floorPreloadInterval = rule.getSetting().getFloorPreloadInterval();
                    }
                    // Invalid ads are pruned before the fullness check so they don't count toward
                    // cacheCount.
                    getAdCache().removeInvalidAds();
                    if (isCacheFull()) {
                        // Full cache: a non-forced call reports success with the cache's first ad
                        // and a forced one ends silently; both still go through the retry and
                        // refresh scheduling in notifyLoadEnd.
                        notifyLoadEnd(!forceUpdate, true);
                        return;
                    }
                    // A full round runs when nothing is left to retry, when more than 60 s have
                    // passed since the last full round (for example 70000 ms > 60000), when the
                    // layer changed, or when the cache is empty. Otherwise only pending and
                    // no-fill ads are tried again.
                    boolean needFullReload = pendingAds.isEmpty() && noFillAds.isEmpty();
                    if (System.currentTimeMillis() - lastLoadTime > 60000L) {
                        needFullReload = true;
                    }
                    // the flag is consumed once
                    boolean levelChanged;
                    if (TryLayerManager.levelChanged) {
                        TryLayerManager.levelChanged = false;
                        levelChanged = true;
                    } else {
                        levelChanged = false;
                    }
                    boolean launchFrom = levelChanged || needFullReload;
                    if (getAdCache().getOrCreateList(placementId).size() == 0) {
                        launchFrom = true;
                    }
                    if (launchFrom) {
                        // a full round: the ordered list becomes pendingAds, then its groups load
                        AdRuleHelper.buildAdList(context, rule, list -> {
                            synchronized (pendingAds) {
                                pendingAds.clear();
                                pendingAds.addAll(list);
                            }
                            groupAds(rule);
                            loadAdsInOrder(context, rule);
                        });
                    } else {
                        loadPendingAds(context, rule);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    notifyLoadEnd(true, false);
                }
            }
        };
        BackgroundExecutor.execute(task);
    }

    /**
     * Merges no-fill ads back in without duplicates and re-sorts by eCPM under the pendingAds
     * lock, then refreshes bids. The callback's list is ignored, and loadAllPending walks
     * pendingAds itself.
     */
    public final void loadPendingAds(Context context, AdPlacementRule rule) {
        if (!noFillAds.isEmpty()) {
            synchronized (pendingAds) {
                for (OptAdInfoInner ad : noFillAds) {
                    if (!pendingAds.contains(ad)) {
                        pendingAds.add(ad);
                    }
                }
                TryLayerManager.sortByEcpm(pendingAds, false);
            }
            noFillAds.clear();
        }
        AdRuleHelper.filterAndRequestBids(context, rule, pendingAds,
                list -> loadAllPending(context));
    }

    /**
     * Example: cacheCount 2 with two cached wrappers gives 2 >= 2, so the cache is full.
     */
    public final boolean isCacheFull() {
        return getAdCache().getOrCreateList(placementId).size() >= cacheCount;
    }

    public final void handleLoadResult(Context context, OptAdInfoInner ad, T instance, boolean success,
                                       int errorCode, int errorSubCode, String errorMsg) {
        if (success) {
            instance.ecpm = ad.getWeightEcpm();
            getAdCache().addAd(placementId, instance);
            // onAdLoadFirst fires only for the first success of a round, because hasSucceeded is
            // set just below.
            if (!hasSucceeded && listener != null) {
                listener.onAdLoadFirst(instance.ad.optAdInfo);
            }
            if (listener instanceof OptAdLoadExListener) {
                OptAdInfo adInfo = instance.ad.optAdInfo;
                ((OptAdLoadExListener) listener).onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, adInfo, null);
            }
            hasSucceeded = true;
            if (firstAd == null) {
                firstAd = ad;
                long currentTime = System.currentTimeMillis();
            }
        } else {
            // A failure reaches only an OptAdLoadExListener, which gets a fresh OptAdInfo filled
            // from the inner ad; a toast shows when the platform is in the test-mode id list.
            if (listener instanceof OptAdLoadExListener) {
                OptAdInfo adInfo = new OptAdInfo();
                adInfo.setValueFromInner(ad);
                ((OptAdLoadExListener) listener).onInstanceLoadEnd(
                        OptStatus.STATUS_FAILED, adInfo,
                        new OptAdError(errorCode, errorSubCode, errorMsg));
            }
            GlobalConfig config = AdConfigManager.getInstance().getGlobalConfig();
            if (config != null && config.getTestModeAdnId() != null &&
                    config.getTestModeAdnId().contains(ad.getPlatformId())) {
                Toast.makeText(context, "type:" + ad.getAdType() + " platform:" + ad.getPlatformId() + " error:" + errorMsg, Toast.LENGTH_LONG).show();
            }
        }

        // Runs on both paths, after any new wrapper has been added.
        getAdCache().removeInvalidAds();
    }

    /**
     * isLoadEnd decides whether the listener hears about this round, and cacheExists lets a full
     * cache count as success with no new load. Example: isAvailable true with an empty cache still
     * reports ERROR_LOAD_WF_NO_AD.
     */
    public final void notifyLoadEnd(boolean isLoadEnd, boolean cacheExists) {
        boolean isAvailable = hasSucceeded || cacheExists;
        // Cleared before the listener runs, so a load started from the callback is not turned
        // away.
        loading.set(false);
        loadFinished.set(true);
        if (isLoadEnd) {
            if (isAvailable) {
                List<T> cache = getAdCache().getOrCreateList(placementId);
                if (cache.size() != 0) {
                    if (listener != null) {
                        listener.onAdLoadEnd(OptStatus.STATUS_SUCCESS, cache.get(0).ad.optAdInfo, null);
                    }
                } else if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
                }
            } else if (listener != null) {
                listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
            }
        }
        // With autoRefresh on and no queued retries, the next forced load is scheduled 30 s out;
        // otherwise one queued retry is spent. Example: two calls turned away during a round give
        // retryCount 2, so this runs loadAd(false) and leaves 1.
        if (started) {
            if (retryFuture != null) {
                BackgroundExecutor.cancel(retryFuture);
            }
            if (autoRefresh && this.retryCount == 0) {
                retryFuture = BackgroundExecutor.schedule(
                        () -> loadAd(true),
                        30L,
                        TimeUnit.SECONDS);
                return;
            }
            if (this.retryCount > 0) {
                this.retryCount--;
                if (this.retryCount < 0) {
                    this.retryCount = 0;
                }
                loadAd(false);
            }
        }
    }

    /**
     * The second argument carries the load's isFallback flag, so floor loads count down nothing;
     * isBidding true selects the per-group successLatch and false selects the round's allLatch.
     */
    public final void releaseLatch(boolean isBidding, boolean cancelled) {
        if (cancelled) {
            return;
        }
        if (isBidding) {
            successLatch.countDown();
        } else {
            allLatch.countDown();
        }
    }

    /**
     * If an ad loaded, auto-refresh is on and the cache has room, a forced reload starts once this
     * round has been reported (notifyLoadEnd has already cleared loading).
     * Of the ads still pending, the first non-null one is the winner, and every later bidder is
     * told it lost to it.
     */
    public final void onLoadFinished() {
        boolean reloadNow = hasSucceeded && autoRefresh && !isCacheFull();
        if (!pendingAds.isEmpty()) {
            OptAdInfoInner topAd = null;
            int i = 0;
            for (OptAdInfoInner ad : pendingAds) {
                if (ad == null) {
                    continue;
                }
                if (i == 0) {
                    topAd = ad;
                }
                if (i > 0) {
                    BidResult bidResult = ad.getBidInfo();
                    if (bidResult != null) {
                        BidCallback bidResponse = bidResult.bidResponse;
                        if (bidResponse != null) {
                            bidResponse.notifyLoss(ad, topAd, BidLossParams.LOST_TO_HIGHER_BIDDER);
                        }
                    }
                }
                i++;
            }
        }
        // A stopped loader ends the round without telling the listener.
        if (started) {
            AdEventReporter.reportWaterfallRequestResult(
                    System.currentTimeMillis() - startTime, hasSucceeded, adExtraInfo);
            notifyLoadEnd(true, false);
        } else {
            notifyLoadEnd(false, false);
        }
        if (reloadNow) {
            loadAd(true);
        }
    }

    /**
     * Bidders (bid type 1) are taken out of the groups into biddingAds; every other pending ad
     * goes to waterfallAds and to its group's list, and empty groups are dropped. Example: groups
     * [[A, B], [C]] with floorPreload make C the floor, leave the last group empty and end with
     * [[A, B]].
     */
    public final void groupAds(AdPlacementRule rule) {
        biddingAds.clear();
        waterfallAds.clear();
        adGroups.clear();
        if (rule.getGroups() != null && !rule.getGroups().isEmpty()) {
            for (GroupData groupData : rule.getGroups()) {
                if (groupData.getAdList() != null && !groupData.getAdList().isEmpty()) {
                    ArrayList<OptAdInfoInner> groupAdList = new ArrayList<>();
                    for (OptAdInfoInner ad : groupData.getAdList()) {
                        if (pendingAds.contains(ad)) {
                            if (ad.getBidType() == 1) {
                                biddingAds.add(ad);
                            } else {
                                waterfallAds.add(ad);
                                groupAdList.add(ad);
                            }
                        }
                    }
                    if (!groupAdList.isEmpty()) {
                        adGroups.add(groupAdList);
                    }
                }
            }
        }
        if (floorPreload && !adGroups.isEmpty()) {
            // the last ad of the last group is loaded separately as the floor
            List<OptAdInfoInner> lastGroup = adGroups.get(adGroups.size() - 1);
            if (lastGroup != null && !lastGroup.isEmpty()) {
                fallbackAd = lastGroup.get(lastGroup.size() - 1);
                lastGroup.remove(fallbackAd);
            }
            if (lastGroup.isEmpty()) {
                adGroups.remove(lastGroup);
            }
        }
    }

    /**
     * Blocks its thread on the latches until the round ends, then calls onLoadFinished.
     */
    public final void loadAdsInOrder(Context context, AdPlacementRule rule) {
        lastLoadTime = System.currentTimeMillis();
        // Cleared either by the bidder chain or by the immediate release in the else branch.
        allLatch = new CountDownLatch(1);

        if (!biddingAds.isEmpty() && started) {
            // the bidders, sorted with their bids, load one after another and release allLatch
            AdRuleHelper.filterAndRequestBids(context, rule, biddingAds,
                    list -> loadInstance(context, new ArrayList<>(list), true, false, false));
        } else {
            releaseLatch(false, false);
        }

        // The floor ad loads alongside the round, either now or after floorPreloadInterval
        // seconds, with the fallback flag set, so the round never waits for it.
        if (fallbackAd != null) {
            ArrayList<OptAdInfoInner> floorList = new ArrayList<>();
            floorList.add(fallbackAd);
            if (timeoutFuture != null) {
                BackgroundExecutor.cancel(timeoutFuture);
            }
            if (floorPreloadInterval > 0) {
                timeoutFuture = BackgroundExecutor.schedule(
                        () -> loadInstance(context, floorList, true, false, true),
                        floorPreloadInterval,
                        TimeUnit.SECONDS);
            } else {
                loadInstance(context, floorList, true, false, true);
            }
        }

        // Groups load one after another. Each ad of a group starts as its own one-ad list, and
        // successLatch waits until every ad has released once (a group of 3 gives a count of 3). A
        // full cache skips the remaining groups.
        synchronized (adGroups) {
            for (List<OptAdInfoInner> group : adGroups) {
                successLatch = new CountDownLatch(group.size());
                for (OptAdInfoInner ad : group) {
                    ArrayList<OptAdInfoInner> singleAdList = new ArrayList<>();
                    singleAdList.add(ad);
                    loadInstance(context, singleAdList, true, true, false);
                }
                try {
                    successLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (isCacheFull()) {
                    break;
                }
            }
        }

        // Then waits for the bidder chain, which runs alongside the groups.
        try {
            allLatch.await();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        onLoadFinished();
    }

    /**
     * Walks pendingAds itself as the list, so failures shrink it in place. checkCache false lets
     * it load even into a full cache, and the chain stops at the first success.
     */
    public final void loadAllPending(Context context) {
        allLatch = new CountDownLatch(1);
        loadInstance(context, pendingAds, false, false, false);
        try {
            allLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        onLoadFinished();
    }

    /**
     * Loads only the head of adList; handleAdResult tries the rest after a failure. A null or
     * empty list, or a stopped loader, just releases the latch.
     */
    public final void loadInstance(Context context, ArrayList<OptAdInfoInner> adList,
                                   boolean checkCache, boolean isBidding, boolean isFallback) {
        if (adList != null && !adList.isEmpty() && started) {
            OptAdInfoInner targetAd = adList.get(0);

            // Checked before each ad, so a chain that started with checkCache stops once the cache
            // fills.
            if (checkCache && isCacheFull()) {
                releaseLatch(isBidding, isFallback);
                return;
            }

            // Bids whose payload is "not init" are dropped without loading, and the chain moves on
            // to the next ad.
            if (targetAd.getBidInfo() != null &&
                    targetAd.getBidInfo().payload != null &&
                    targetAd.getBidInfo().payload.equals("not init")) {
                synchronized (pendingAds) {
                    pendingAds.remove(targetAd);
                }
                adList.remove(targetAd);
                if (adList.isEmpty()) {
                    releaseLatch(isBidding, isFallback);
                } else {
                    loadInstance(context, adList, checkCache, isBidding, isFallback);
                }
                return;
            }

            // Platform 20 gets a floor price from the cache: the second wrapper's eCPM if there
            // are two or more, otherwise the first's, otherwise 0. Example: cached eCPMs [5.0,
            // 3.0] give 3.0.
            if (targetAd.getPlatformId() == 20) {
                List<T> cache = getAdCache().getOrCreateList(placementId);
                double price = 0.0D;
                if (cache.size() > 1) {
                    price = cache.get(1).getEcpm();
                } else if (cache.size() > 0) {
                    price = cache.get(0).getEcpm();
                }
                targetAd.setCpmValueForFloor(price);
            }

            long startCheckTime = System.currentTimeMillis();

            SdkCore.getInstance();
            targetAd.getPlatformId();

            AdWrapper instance = createInstance(context, extraKey, placementId, targetAd);

            // Each wrapper gets its own listener holding the shared adList and this call's flags,
            // so its result comes back through handleAdResult.
            instance.listener =
                    new InstanceLoadListener(this, targetAd, startCheckTime, context,
                            instance, adList, checkCache, isBidding, isFallback);
            // The result arrives later through that listener, not as a return value.
            instance.initPlatform(extraParams);
        } else {
            releaseLatch(isBidding, isFallback);
        }
    }

}
