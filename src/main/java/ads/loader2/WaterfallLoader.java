/*
 * Loads ads for one placement by running a bidding round alongside a per-platform waterfall,
 * keeping each loaded wrapper in the store from getAdStore and reporting the round's outcome to
 * the load listener. load runs on a background executor and lets only one round run at a time
 * through the loading flag. setupAds (new lists) or loadFromExisting (reused lists) prepares the
 * candidates, and runLoad then blocks on a CountDownLatch while bids and platform groups load in
 * parallel. Each ad's outcome goes through onLoadResult, which either moves on to the next ad in
 * its group or counts the latch down. Afterwards loadWaterfall fills any gap, settleBids sends
 * loss notices, and notifyLoadFinished reports the result and schedules the next refresh or retry;
 * settingFlags bits from the placement rule switch several of these paths.
 */
package ads.loader2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;


import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admob.AdmobFillRateInstance;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import executor.BackgroundExecutor;
import callback.BidCallback;
import app.bidding.BidLossParams;
import app.bidding.BidRequester;
import app.bidding.BidResult;
import ads.cache.AdCache;
import ads.config.AdConfigManager;
import ads.config.PlatformConfigHolder;
import ad.control.AdShowRateHelper;
import ad.control.AdWaterfall;
import ad.control.BidSortCallback;
import ad.control.RequestFrequencyLimiter;
import ad.control.RequestRetryLimiter;
import ad.control.ShowFrequencyLimiter;
import report.AdEcpmReporter;
import adextra.AdExtraInfo;
import extra.AdExtraPlatformInfo;
import async.main.MainPoster;
import ads2.AdEventReporter;
import sdk.core.SdkCore;
import androidx.collection.ArraySet;
import cache.CacheStore;
import app.ads.wrappers.AdWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Generic over the wrapper type each request produces and the cache that holds loaded wrappers; a
 * subclass supplies createRequest and getAdStore, and everything else, including the threading and
 * latch handling, lives here.
 */
public abstract class WaterfallLoader<T extends AdWrapper, R extends AdCache<T>> {

    /**
     * Key used for the store's per-placement list, the platformCheckers registration and the
     * persisted dynamic-test timestamp.
     */
    public final String placementId;
    /**
     * Counter that groupAds resets to 2001 on every grouping; when settingFlags bit 2 is set, each
     * platform-4 waterfall ad takes the next value, so three such ads get 2001, 2002 and 2003 and
     * load in separate groups.
     */
    public int nextVirtualPlatformId = 2001;
    /**
     * Candidates for the current round in load order; setupAds and loadFromExisting number them by
     * position, hasEnoughAds re-sorts them by eCPM, and onLoadResult removes failed ones.
     */
    public final ArrayList<OptAdInfoInner> allAds = new ArrayList<>();
    /**
     * Ads that failed with error code -2009; loadFromExisting merges them back into waterfallAds
     * on the next reused round and then clears this list.
     */
    public final ArrayList<OptAdInfoInner> failedAds = new ArrayList<>();
    /**
     * Ads with bid type 1, fed to filterAndBid instead of the waterfall.
     */
    public final ArrayList<OptAdInfoInner> bidAds = new ArrayList<>();
    /**
     * Non-bid ads for the sequential waterfall pass in loadWaterfall; in dynamic mode platform-4
     * ads are kept out of it.
     */
    public final ArrayList<OptAdInfoInner> waterfallAds = new ArrayList<>();
    /**
     * Platform-4 ads in dynamic mode, loaded with computed floors by runLoad or loadWaterfall
     * rather than through platformGroups.
     */
    public final ArrayList<OptAdInfoInner> admobDynamicAds = new ArrayList<>();
    /**
     * Holds at most one ad: the last dynamic ad, and only when there are at least two, reserved
     * for loadAdmobFinalAds.
     */
    public final ArrayList<OptAdInfoInner> admobFinalAds = new ArrayList<>();
    /**
     * One list per platform key in first-seen order; runLoad starts every group at once, and each
     * group then loads its ads one after another.
     */
    public final ArrayList<List<OptAdInfoInner>> platformGroups = new ArrayList<>();
    /**
     * Every platform key seen by groupAds, with 1001 standing for all bid ads; hasEnoughAds
     * compares cached keys against this set.
     */
    public final ArraySet platformIds = new ArraySet(0);
    /**
     * Seven minutes, 420000 ms; once this much time has passed since lastRequestTime,
     * shouldRefreshAds rebuilds the lists instead of reusing them.
     */
    public long expireMillis = 7 * 60 * 1000L;
    public long lastRequestTime = 0L;
    /**
     * Guards only start and stop; the ad lists are synchronized on themselves instead.
     */
    public final Object lock = new Object();

    /**
     * Set by start and cleared by stop; load, loadNextAd, filterAndBid and notifyLoadFinished all
     * check it, so stopping makes pending steps end quietly.
     */
    public volatile boolean started = false;
    /**
     * Single-flight guard for a round: load claims it with compareAndSet, and notifyLoadFinished
     * or settleBids releases it.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set when a round ends and cleared when the next one claims the loading flag.
     */
    public final AtomicBoolean completed = new AtomicBoolean(false);
    public final UUID requestId = UUID.randomUUID();
    public long loadStartTime = 0L;
    /**
     * True once any ad of the current round has loaded; load resets it, dispatchLoadResult sets
     * it, and notifyLoadFinished and settleBids read it.
     */
    public volatile boolean adLoaded = false;
    /**
     * First ad of the round that loaded successfully, reset to null at the start of every round.
     */
    public volatile OptAdInfoInner firstAd = null;
    /**
     * Instance ids from the last rule seen; when the rule's ids differ, shouldRefreshAds forces a
     * rebuild and stores the new value.
     */
    public String instanceIds = "";

    /**
     * Receives the outcome of a bidding pass; filterAndBid reports -1.0 and -1 when no bidding
     * ran.
     */
    public interface PriceCallback {
        void onComplete(double price, int count);
    }

    public static final int STRATEGY_MODE = ControllerData.STRATEGY_MODE_MIX_LITE;

    /**
     * Bits copied from the rule's binary config: bit 0 forces a refresh, bit 1 is read as
     * limit_bid_ecpm_check, bit 2 gives platform-4 ads virtual ids, bit 3 is limit_preloaded_ad,
     * bit 4 rebuilds lists on non-instant loads, bit 5 turns on dynamic mode, and bit 6 sets the
     * transparent argument.
     */
    public int settingFlags = 0;
    /**
     * Number of non-instant load calls that arrived while a round was running and ready was false;
     * notifyLoadFinished consumes one per finished round by calling load(false).
     */
    public int retryCount = 0;
    /**
     * Fifty-second watchdog that ends a round as a failure if nothing else finishes it first.
     */
    public RunnableScheduledFuture<?> timeoutTask;
    /**
     * Delayed task set up by stop; the next load cancels it before doing anything else.
     */
    public RunnableScheduledFuture<?> scheduleTask;
    /**
     * Thirty-second auto-refresh, or nothing, scheduled by notifyLoadFinished; stop cancels it.
     */
    public RunnableScheduledFuture<?> retryTask;
    /**
     * Every callback posted to it first checks it for null, so clearing it through destroy
     * silences later results.
     */
    public OptAdLoadListener loadListener;
    public String extraKey;
    public AdExtraInfo extraInfo;
    /**
     * Auto-refresh switch: the platform checker, the 30-second reschedule and the early close in
     * settleBids all require it to be true.
     */
    public boolean ready;
    /**
     * True until the first round, which always goes to setupAds or loadFromExisting even if the
     * cache already looks full.
     */
    public boolean firstLoad = false;
    /**
     * Recreated for each loading phase, with a count equal to the number of branches started in
     * that phase; the awaiting thread only continues after every branch has counted down once.
     */
    public CountDownLatch latch;

    /**
     * State of the dynamic-floor search: successes raise the base to the tested price and failures
     * lower the max to it, so the test price narrows between the two across rounds.
     */
    public double dynamicBasePrice = 0.01;
    public double dynamicMaxPrice = 0.01;
    public double dynamicTestPrice = 0.01;
    public boolean dynamicTestEnabled = false;
    public String admobDynamicAdId = "";
    /**
     * Passed to initPlatform of every request; loadNextAd rewrites the transparent flag and
     * setContentUrl adds the content URL.
     */
    public final HashMap<String, Object> extraArgs = new HashMap<>();
    public Handler mainHandler;

    /**
     * Builds an unstarted request for one ad; loadNextAd attaches a listener and sets eCPM and
     * loadRequested before starting it.
     */
    public abstract AdWrapper createRequest(Context ctx, String extraKey, String placementId, OptAdInfoInner ad_info);

    /**
     * Reports whether the loader is started, not whether an ad is loaded.
     */
    public final boolean isLoaded() {
        return started;
    }

    /**
     * Called from the constructor, so an implementation must not rely on subclass instance fields,
     * which are still unset while this constructor runs.
     */
    public abstract R getAdStore();

    /**
     * Creates the main-thread handler and registers a platform checker with the ad store before
     * any round runs.
     */
    public WaterfallLoader(String placementId) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.firstLoad = true;
        this.placementId = placementId;
        // When the store asks whether a platform is available, it answers yes only if the loader
        // is ready and started and the platform id is not 22; each yes also posts an instant load
        // to the main thread.
        AdCache.PlatformChecker checker = new AdCache.PlatformChecker() {
            @Override
            public boolean isAvailable(int platformId) {
                if (!ready || !started) {
                    return false;
                }
                if (platformId == 22) {
                    return false;
                }
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        load(true);
                    }
                });
                return true;
            }
        };
        // Registered under placementId, so a later loader for the same placement replaces this
        // one's checker.
        getAdStore().platformCheckers.put(this.placementId, checker);
    }

    /**
     * Marks the loader started and triggers a load; calling it while already started just asks for
     * another load, and load itself ignores it if a round is running.
     */
    public final void start(boolean instant) {
        synchronized (this.lock) {
            if (!this.started) {
                this.started = true;
            }
            this.load(instant);
        }
    }

    /**
     * After ten seconds the current round's timeout is cancelled, unless a load cancels this
     * delayed task first.
     */
    public final void stop() {
        this.scheduleTask = BackgroundExecutor.schedule(() -> {
            // still stopped: the round's timeout is dropped
            if (timeoutTask != null) {
                BackgroundExecutor.cancel(timeoutTask);
            }
        }, 10L, TimeUnit.SECONDS);
        // Clears the started flag and drops any pending refresh, so notifyLoadFinished schedules
        // nothing more and loadNextAd stops starting requests.
        synchronized (this.lock) {
            if (this.started) {
                RunnableScheduledFuture<?> retry_task = this.retryTask;
                if (retry_task != null) {
                    BackgroundExecutor.cancel(retry_task);
                }
                this.retryTask = null;
                this.started = false;
            }
        }
    }

    /**
     * Only detaches the listener; rounds already in flight keep running but their posted callbacks
     * find null and do nothing.
     */
    public final void destroy() {
        this.loadListener = null;
    }

    /**
     * Decides, off the main thread, whether to answer from the cache, rebuild the candidate lists
     * or reuse them; instant loads are internal refreshes, so they skip the busy callback and may
     * finish without notifying the listener.
     */
    public final void load(final boolean instant) {
        final Context app_context = SdkCore.getInstance().getAppContext();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean allow_cached_ads;
                // Cancels the delayed timeout cancellation from stop, so a restart keeps the new
                // round's watchdog.
                RunnableScheduledFuture<?> task = scheduleTask;
                if (task != null) {
                    BackgroundExecutor.cancel(task);
                }
                if (!started) {
                    return;
                }
                // A second caller while a round runs does not queue a round of its own: a
                // non-instant caller is told loading is busy and, when not ready, is counted in
                // retryCount for notifyLoadFinished to replay.
                if (!loading.compareAndSet(false, true)) {
                    if (!instant) {
                        MainPoster.getInstance().post(() -> {
                            if (loadListener != null) {
                                loadListener.cannotConcurrencyLoadByPlacementIsLoading();
                            }
                        });
                    }
                    if (!instant && !ready) {
                        retryCount++;
                    }
                    return;
                }
                // Claimed the round: clears leftovers from the last one and arms a fresh 50-second
                // timeout before any work that might stall.
                completed.set(false);
                if (retryTask != null) {
                    BackgroundExecutor.cancel(retryTask);
                }
                if (timeoutTask != null) {
                    BackgroundExecutor.cancel(timeoutTask);
                }
                timeoutTask = BackgroundExecutor.schedule(() -> notifyLoadFinished(true, false), 50L, TimeUnit.SECONDS);
                adLoaded = false;
                firstAd = null;
                try {
                    // Without a rule for the placement the round ends at once as a failed,
                    // notified load.
                    AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(app_context, placementId);
                    if (rule == null) {
                        notifyLoadFinished(true, false);
                        return;
                    }
                    extraKey = rule.getAdExtraInfo().placementKey;
                    extraInfo = rule.getAdExtraInfo();
                    if (rule.getSetting() != null) {
                        settingFlags = rule.getSetting().getBinaryConfig();
                    }
                    // Expired entries are pruned first so that hasEnoughAds and shouldRefreshAds
                    // only count usable ads.
                    getAdStore().removeInvalidAds();
                    allow_cached_ads = (settingFlags >> 4 & 1) == 1;
                    // With bit 4 set, a non-instant load on a loader that is not ready always
                    // rebuilds the lists, skipping the enough-ads shortcut.
                    if (allow_cached_ads && !ready && !instant) {
                        firstLoad = false;
                        setupAds(app_context, rule);
                        return;
                    }
                    // When the cache already meets hasEnoughAds, the round finishes as a success
                    // without requests, and only non-instant callers are notified.
                    if (hasEnoughAds() && !firstLoad) {
                        notifyLoadFinished(!instant, true);
                    } else {
                        firstLoad = false;
                        if (shouldRefreshAds(rule)) {
                            setupAds(app_context, rule);
                        } else {
                            loadFromExisting(app_context, rule);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    notifyLoadFinished(true, false);
                }
            }
        });
    }

    /**
     * Ends a round: releases the loading flag, cancels the watchdog, optionally posts the result,
     * and then chooses between a 30-second refresh and replaying a queued retry.
     */
    public final void notifyLoadFinished(final boolean notify, boolean autoRefresh) {
        Runnable runnable;
        try {
            // autoRefresh counts as success even if nothing loaded this round, because the caller
            // found enough ads already cached.
            boolean ads_ready = adLoaded || autoRefresh;
            loading.set(false);
            completed.set(true);
            RunnableScheduledFuture<?> task = timeoutTask;
            if (task != null) {
                BackgroundExecutor.cancel(task);
            }
            if (notify) {
                if (ads_ready) {
                    // Success reports the first wrapper in the placement list at the time the
                    // runnable runs; if that list is empty by then it reports a no-ad failure
                    // instead.
                    runnable = () -> {
                        List list = getAdStore().getOrCreateList(placementId);
                        if (loadListener == null) {
                            return;
                        }
                        if (list.size() != 0) {
                            loadListener.onAdLoadEnd(OptStatus.STATUS_SUCCESS, ((AdWrapper) list.get(0)).ad.optAdInfo, null);
                        } else {
                            loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
                        }
                    };
                } else {
                    runnable = () -> {
                        if (loadListener != null) {
                            loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
                        }
                    };
                }
                MainPoster.getInstance().post(runnable);
            }
            // With retryCount 0 and ready true, a refresh is scheduled for 30 seconds later; with
            // retryCount 2 it drops to 1 and load(false) starts the next round at once; if neither
            // holds, nothing follows.
            if (started) {
                RunnableScheduledFuture<?> retry_task = retryTask;
                if (retry_task != null) {
                    BackgroundExecutor.cancel(retry_task);
                }
                if (ready && retryCount == 0) {
                    retryTask = BackgroundExecutor.schedule(() -> load(true), 30L, TimeUnit.SECONDS);
                } else if (retryCount > 0) {
                    retryCount--;
                    if (retryCount < 0) {
                        retryCount = 0;
                    }
                    load(false);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Every check below runs, not just the first that matches, because several of them have side
     * effects: they create the stats entry, reset its reported flag and update instanceIds.
     */
    public final boolean shouldRefreshAds(AdPlacementData.AdPlacementRule rule) {
        boolean should_refresh = false;
        // Nothing left to reuse from the last build, so the lists must be rebuilt.
        if (waterfallAds.isEmpty() && failedAds.isEmpty()) {
            should_refresh = true;
        }
        if ((settingFlags & 1) == 1) {
            should_refresh = true;
        }
        if (System.currentTimeMillis() - lastRequestTime > expireMillis) {
            should_refresh = true;
        }
        // statsMap is shared across loaders; a placement's entry is created on first sight, and an
        // entry flagged reported forces one rebuild before the flag is cleared.
        if (AdWaterfall.statsMap == null) {
            AdWaterfall.statsMap = new HashMap<>();
        } else if (AdWaterfall.statsMap.containsKey(placementId)) {
            AdWaterfall.EcpmStats stats = (AdWaterfall.EcpmStats) AdWaterfall.statsMap.get(placementId);
            if (stats != null) {
                if (stats.reported) {
                    should_refresh = true;
                    stats.reported = false;
                }
            } else {
                AdWaterfall.EcpmStats new_stats = new AdWaterfall.EcpmStats();
                AdWaterfall.statsMap.put(placementId, new_stats);
            }
        } else {
            AdWaterfall.EcpmStats new_stats = new AdWaterfall.EcpmStats();
            AdWaterfall.statsMap.put(placementId, new_stats);
        }
        // An empty cache always means a full rebuild.
        List<T> cached_list = getAdStore().getOrCreateList(placementId);
        if (cached_list.size() == 0) {
            should_refresh = true;
        }
        if (instanceIds != null && !instanceIds.equals(rule.getInstanceIds())) {
            should_refresh = true;
            if (rule.getInstanceIds() == null) {
                instanceIds = "";
            } else {
                instanceIds = rule.getInstanceIds();
            }
        }
        return should_refresh;
    }

    /**
     * Rebuilds the candidate list from the rule, regroups it and runs the round; runLoad blocks on
     * latches, so when called on the main thread the work is handed to a background task.
     */
    public final void setupAds(final Context ctx, final AdPlacementData.AdPlacementRule rule) {
        List<OptAdInfoInner> sorted_ads;
        try {
            // A failed sort leaves the list empty, which ends the round as a failure a few lines
            // below.
            sorted_ads = AdWaterfall.sortAds(rule);
        } catch (Exception e) {
            sorted_ads = new ArrayList<>();
        }
        WaterfallLoader<?, ?> loader = this;
        Context context = ctx;
        AdPlacementData.AdPlacementRule placement_rule = rule;
        synchronized (loader.allAds) {
            loader.failedAds.clear();
            loader.allAds.clear();
            loader.allAds.addAll(sorted_ads);
            if (loader.allAds.isEmpty()) {
                loader.notifyLoadFinished(true, false);
                return;
            }
            // Indexes follow the sorted order, 0 for the best-ranked ad.
            int index = 0;
            Iterator<OptAdInfoInner> it = loader.allAds.iterator();
            while (it.hasNext()) {
                OptAdInfoInner adInfo = it.next();
                adInfo.setIndex(index);
                index++;
            }
            loader.groupAds();
            // The daily dynamic-floor test state is only re-evaluated when the lists are rebuilt
            // in dynamic mode.
            if (loader.isAdmobDynamicMode()) {
                loader.updateDynamicTestState();
            }
        }
        loader.loadStartTime = System.currentTimeMillis();
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            BackgroundExecutor.execute(new DelayedPlacementRetry(loader, context, placement_rule));
        } else {
            loader.runLoad(context, placement_rule);
        }
    }

    /**
     * Reuses the existing lists: ads that failed with -2009 are put back into waterfallAds without
     * duplicates and everything is re-sorted; platformGroups are kept from the last groupAds, not
     * rebuilt.
     */
    public final void loadFromExisting(final Context ctx, final AdPlacementData.AdPlacementRule rule) {
        if (!failedAds.isEmpty()) {
            synchronized (waterfallAds) {
                Iterator<OptAdInfoInner> it = failedAds.iterator();
                while (it.hasNext()) {
                    OptAdInfoInner ad = it.next();
                    if (!waterfallAds.contains(ad)) {
                        waterfallAds.add(ad);
                    }
                }
                AdWaterfall.sortByEcpm(waterfallAds, isAdmobDynamicMode());
            }
            failedAds.clear();
        } else {
            synchronized (waterfallAds) {
                AdWaterfall.sortByEcpm(waterfallAds, isAdmobDynamicMode());
            }
        }
        // With nothing to bid on and nothing left in the waterfall, the round fails immediately
        // instead of starting empty loaders.
        if (waterfallAds.isEmpty() && bidAds.isEmpty()) {
            notifyLoadFinished(true, false);
        } else {
            int currentIndex = 0;
            Iterator<OptAdInfoInner> it = allAds.iterator();
            while (it.hasNext()) {
                OptAdInfoInner adInfo = it.next();
                adInfo.setIndex(currentIndex);
                currentIndex++;
            }
            loadStartTime = System.currentTimeMillis();
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                BackgroundExecutor.execute(new DelayedPlacementExpand(this, ctx, rule));
            } else {
                runLoad(ctx, rule);
            }
        }
    }

    // Splits the ads into bid ads and per-platform waterfall groups; bid ads share the key 1001.
    public final void groupAds() {
        // Nothing to group on an empty list, and the previous groups are left as they were.
        if (allAds.isEmpty()) {
            return;
        }
        // Best cached eCPM per platform key; a candidate whose weight eCPM does not beat it gets
        // no group. For example, with 2.0 cached for a key, a 1.5 candidate is skipped and a 2.5
        // candidate is grouped.
        HashMap<Integer, Double> best_ecpm_map = new HashMap<>();
        List<T> cached_list = getAdStore().getOrCreateList(placementId);
        synchronized (cached_list) {
            for (T wrapper : cached_list) {
                int pid = getPlatformKey(wrapper);
                double ecpm = wrapper.getEcpm();
                if (best_ecpm_map.containsKey(pid)) {
                    Double existing = best_ecpm_map.get(pid);
                    if (existing != null && ecpm > existing) {
                        best_ecpm_map.put(pid, ecpm);
                    }
                } else {
                    best_ecpm_map.put(pid, ecpm);
                }
            }
        }
        // All derived lists are cleared together so they always describe the same allAds snapshot.
        nextVirtualPlatformId = 2001;
        platformGroups.clear();
        platformIds.clear();
        bidAds.clear();
        waterfallAds.clear();
        admobDynamicAds.clear();
        admobFinalAds.clear();
        HashMap<Integer, Integer> pid_group_index_map = new HashMap<>();
        int group_index = 0;
        synchronized (allAds) {
            // Iterates over a copy, so removing from allAds during the loop cannot break this
            // pass.
            Iterator it = new ArrayList(allAds).iterator();
            while (it.hasNext()) {
                OptAdInfoInner adInfo = (OptAdInfoInner) it.next();
                if (adInfo != null) {
                    int group_pid;
                    if (adInfo.getBidType() == 1) {
                        platformIds.add(1001);
                        bidAds.add(adInfo);
                    } else {
                        // Outside dynamic mode every non-bid ad enters the waterfall, and with bit
                        // 2 set each platform-4 ad gets its own virtual key so it loads in its own
                        // group.
                        if (!isAdmobDynamicMode()) {
                            waterfallAds.add(adInfo);
                            group_pid = adInfo.getPlatformId();
                            boolean isAdmobRtb = ((settingFlags >> 2) & 1) == 1;
                            if (isAdmobRtb && group_pid == 4) {
                                if (adInfo.getAdExtraPlatformInfo() == null) {
                                    adInfo.setAdExtraPlatformInfo(new AdExtraPlatformInfo());
                                }
                                int vid = nextVirtualPlatformId;
                                nextVirtualPlatformId = vid + 1;
                                adInfo.getAdExtraPlatformInfo().virtualPlatformId = vid;
                                group_pid = vid;
                            }
                        } else {
                            // In dynamic mode platform-4 ads become floor-priced dynamic ads, and
                            // the id of the one flagged DYNAMIC is kept for eCPM lookups.
                            group_pid = adInfo.getPlatformId();
                            if (group_pid == 4) {
                                if (adInfo.getAdmobDynamicFlag()
                                        == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC) {
                                    admobDynamicAdId = adInfo.getAdId();
                                }
                                adInfo.setAdmobDynamicFloor(true);
                                admobDynamicAds.add(adInfo);
                            } else {
                                waterfallAds.add(adInfo);
                            }
                        }
                        platformIds.add(group_pid);
                        // A skipped ad still stays in waterfallAds and platformIds; it is only
                        // left out of the parallel groups.
                        if (best_ecpm_map.containsKey(group_pid)) {
                            Double best_ecpm = best_ecpm_map.get(group_pid);
                            if (best_ecpm != null
                                    && adInfo.getWeightEcpm() <= best_ecpm) {
                                continue;
                            }
                        }
                        // In dynamic mode platform-4 ads never get a group; runLoad and
                        // loadWaterfall load them as a separate list.
                        if (group_pid != 4 || !isAdmobDynamicMode()) {
                            if (!pid_group_index_map.containsKey(group_pid)) {
                                int cur_group_index = group_index;
                                pid_group_index_map.put(group_pid, cur_group_index);
                                ArrayList<OptAdInfoInner> new_group = new ArrayList<>();
                                platformGroups.add(new_group);
                                new_group.add(adInfo);
                                group_index++;
                            } else {
                                Integer idx_obj = pid_group_index_map.get(group_pid);
                                if (idx_obj != null
                                        && idx_obj.intValue() < platformGroups.size()) {
                                    int index = idx_obj.intValue();
                                    platformGroups.get(index).add(adInfo);
                                }
                            }
                        }
                    }
                }
            }
            // The final list is filled only in dynamic mode with at least two dynamic ads; with
            // three, the third is held back.
            if (!isAdmobDynamicMode() || admobDynamicAds.size() <= 1) {
                return;
            }
            OptAdInfoInner last = admobDynamicAds.get(admobDynamicAds.size() - 1);
            admobFinalAds.add(last);
        }
    }

    /**
     * Runs the bidding branch of a phase: copies the bid ads, drops any that a limiter blocks,
     * marks platform-10 ads whose platform has not initialised with a "not init" bid, and sends
     * the rest to BidRequester.
     */
    public final void filterAndBid(Context ctx, AdPlacementData.AdPlacementRule rule, PriceCallback callback) {
        if (!bidAds.isEmpty() && started) {
            ArrayList<OptAdInfoInner> bid_ads_copy = new ArrayList<>(bidAds);
            final FilteredAdsCallback internal_callback = new FilteredAdsCallback(this, bid_ads_copy, callback, ctx);
            Iterator<OptAdInfoInner> it = bid_ads_copy.iterator();
            while (it.hasNext()) {
                OptAdInfoInner ad = it.next();
                String ab_test_key = rule.getAdExtraInfo().placementKey;
                HashMap stats_map = AdWaterfall.statsMap;
                if (AdShowRateHelper.isShowRateLimited(ctx, ad)) {
                    ad.getInstanceId();
                    // Removal only affects the copy sent to BidRequester; bidAds itself keeps the
                    // ad for later rounds.
                    it.remove();
                } else if (RequestRetryLimiter.isLoadFailLimited(ctx, ad)) {
                    ad.getInstanceId();
                    it.remove();
                } else if (!RequestFrequencyLimiter.isLoadAllowed(ctx, ad)) {
                    ad.getInstanceId();
                    it.remove();
                } else if (ShowFrequencyLimiter.getInstance().isShowLimited(ad)) {
                    ad.getInstanceId();
                    it.remove();
                }
                if (ad.getPlatformId() == 10) {
                    // The "not init" bid set here makes loadNextAd skip the ad; once the platform
                    // has initialised, that marker is cleared again.
                    com.jalvator.ads.optActualAd.impl.AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(10);
                    if (platform != null && !platform.isInitSucceed()) {
                        ad.setBidInfo(new BidResult(0.0001d, "USD", "not init", null));
                    } else if (ad.getBidInfo() != null && ad.getBidInfo().payload != null
                            && ad.getBidInfo().payload.equals("not init")) {
                        ad.setBidInfo(null);
                    }
                }
            }
            BidRequester.requestBids(rule, bid_ads_copy, new BidSortCallback(bid_ads_copy, internal_callback));
            return;
        }
        // With no bid ads or a stopped loader, the callback hears -1 and the bidding branch counts
        // the latch down right here; on the bidding path this method does not count down itself.
        callback.onComplete(-1.0d, -1);
        releaseLatch();
    }

    /**
     * First phase of a round: stamps the request time, starts the bidding branch and every
     * platform group in parallel, and waits for all of them; only then does it decide whether the
     * waterfall is needed.
     */
    public final void runLoad(Context ctx, AdPlacementData.AdPlacementRule rule) {
        this.expireMillis = 7 * 60 * 1000L;
        this.lastRequestTime = System.currentTimeMillis();
        // A one-element array, so the price callback can mark that a valid dynamic result arrived
        // and this method can read it after the wait.
        boolean[] has_dynamic_valid = {false};
        // One count per platform group, one for bidding and one more in dynamic mode; three groups
        // in dynamic mode give 5.
        int latch_count = platformGroups.size() + 1;
        if (isAdmobDynamicMode()) {
            latch_count++;
        }
        if (latch_count > 0) {
            this.latch = new CountDownLatch(latch_count);
            filterAndBid(ctx, rule, new PriceResultCallback(this, has_dynamic_valid, ctx, rule));
            Iterator<List<OptAdInfoInner>> it = platformGroups.iterator();
            while (it.hasNext()) {
                List<OptAdInfoInner> group = it.next();
                loadNextAd(ctx, group, -1.0d, true, false);
            }
            try {
                this.latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The dynamic list is tried on its own only when no valid dynamic result arrived and the
        // cache does not already hold two platform-4 wrappers.
        if (isAdmobDynamicMode() && !has_dynamic_valid[0] && !hasDuplicateAdmobPlatform()) {
            this.latch = new CountDownLatch(1);
            loadNextAd(ctx, admobDynamicAds, -1.0d, false, false);
            try {
                this.latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // When the cache is now good enough the round ends here; otherwise the sequential
        // waterfall runs, handed off the main thread if needed because it also blocks.
        if (hasEnoughAds()) {
            settleBids();
            loadAdmobFinalAds(ctx);
        } else if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            BackgroundExecutor.execute(new DelayedPlacementExpand(this, ctx, rule));
        } else {
            loadWaterfall(ctx, rule);
        }
    }

    /**
     * Second phase: bidding again and a sequential pass over waterfallAds, with a count of 2, or 3
     * in dynamic mode; afterwards the dynamic list is tried with the -2 marker if the cache is
     * still empty.
     */
    public final void loadWaterfall(Context ctx, AdPlacementData.AdPlacementRule rule) {
        if (isAdmobDynamicMode()) {
            this.latch = new CountDownLatch(3);
        } else {
            this.latch = new CountDownLatch(2);
        }
        filterAndBid(ctx, rule, new EcpmPriceCallback(this, ctx, rule));
        // When two cached, not-load-requested wrappers share a platform key, the waterfall branch
        // is skipped by counting it down directly.
        if (hasDuplicatePlatform()) {
            releaseLatch();
        } else {
            loadNextAd(ctx, waterfallAds, -1.0d, false, false);
        }
        try {
            this.latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isAdmobDynamicMode()) {
            List<T> cached_list = getAdStore().getOrCreateList(placementId);
            if (cached_list.size() <= 0) {
                this.latch = new CountDownLatch(1);
                loadNextAd(ctx, admobDynamicAds, -2.0d, false, false);
                try {
                    this.latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Loss notices and the final report run whichever path got here.
        settleBids();
        loadAdmobFinalAds(ctx);
    }

    /**
     * Fires the reserved final dynamic ad with the -3 marker, which makes loadNextAd use the
     * test-price floor; nothing waits for this load.
     */
    public final void loadAdmobFinalAds(Context ctx) {
        if (!isAdmobDynamicMode() || admobFinalAds.isEmpty()) {
            return;
        }
        if (dynamicTestEnabled && !admobDynamicAdId.isEmpty()) {
            // Weighted eCPM with factor 0.7 for the dynamic ad id; the test only runs when this
            // exceeds the 0.01 minimum.
            double weighted_ecpm = AdEcpmReporter.getInstance().getWeightedEcpm(0.7d, admobDynamicAdId);
            if (weighted_ecpm > 0.01d) {
                loadNextAd(ctx, admobFinalAds, -3.0d, false, false);
            }
        }
    }

    /**
     * Each branch of a phase must reach this exactly once, either through this method or by being
     * counted down elsewhere, or the waiting thread in runLoad or loadWaterfall does not continue.
     */
    public final void releaseLatch() {
        this.latch.countDown();
    }

    /**
     * Starts the head ad of a group with a suitable floor; an empty group or a stopped loader just
     * counts the branch down. The marker in max_ecpm picks the floor rule: -1 normal, -2 fallback,
     * -3 final test.
     */
    public final void loadNextAd(final Context ctx, List<OptAdInfoInner> group, double max_ecpm, final boolean fetch_bids, final boolean load_requested) {
        if (group != null && !group.isEmpty() && this.started) {
            final OptAdInfoInner ad_info = group.get(0);
            if (fetch_bids) {
                if (ad_info == null) {
                    releaseLatch();
                    return;
                }
                // Unless bit 1 is set, a group is abandoned when at least two cached wrappers
                // already have eCPM at or above its head's weight eCPM; for a head at 1.0 with 1.2
                // and 1.5 cached, the second match ends it.
                boolean limit_bid_ecpm_check = ((settingFlags >> 1) & 1) == 1;
                if (!limit_bid_ecpm_check) {
                    List<T> cached_bid_ads = getAdStore().getOrCreateList(placementId);
                    if (cached_bid_ads.size() >= 2) {
                        int higher_count = 0;
                        for (T w : cached_bid_ads) {
                            if (ad_info.getWeightEcpm() <= w.getEcpm()) {
                                higher_count++;
                                if (higher_count > 1) {
                                    releaseLatch();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // A "not init" bid marks a platform that cannot load yet, so the ad is dropped from
            // this list and the next one is tried right away.
            if (ad_info.getBidInfo() != null && ad_info.getBidInfo().payload != null
                    && ad_info.getBidInfo().payload.equals("not init")) {
                group.remove(ad_info);
                loadNextAd(ctx, group, -1.0d, fetch_bids, load_requested);
                return;
            }
            boolean transparent = ((settingFlags >> 6) & 1) == 1;
            if (transparent) {
                extraArgs.put("arg_transparent_for_admob", Boolean.TRUE);
            } else {
                extraArgs.put("arg_transparent_for_admob", Boolean.FALSE);
            }
            // Platform-20 ads get the second-best cached eCPM as their floor, or the best if only
            // one is cached; with 3.0 and 2.0 cached the floor is 2.0.
            if (ad_info.getPlatformId() == 20) {
                List<T> cached_admob = getAdStore().getOrCreateList(placementId);
                double floor_value = 0.0d;
                if (cached_admob.size() > 1) {
                    floor_value = cached_admob.get(1).getEcpm();
                } else if (cached_admob.size() > 0) {
                    floor_value = cached_admob.get(0).getEcpm();
                }
                ad_info.setCpmValueForFloor(floor_value);
            } else if (ad_info.getPlatformId() == 4 && isAdmobDynamicMode()) {
                if (ad_info.getAdmobDynamicFlag()
                        == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC) {
                    admobDynamicAdId = ad_info.getAdId();
                }
                // Normal and fallback markers: take the larger of max_ecpm and the best cached
                // eCPM, raise it by 15 percent below 50 or by 10 percent from 50 up, and prefer
                // the observed eCPM if that is higher; 2.0 cached gives 2.3, and an observed 3.0
                // would win.
                if (max_ecpm > -3.0d) {
                    double floor_ecpm = 0.0d;
                    List<T> cached_list = getAdStore().getOrCreateList(placementId);
                    if (cached_list.size() > 0) {
                        floor_ecpm = cached_list.get(0).getEcpm();
                    }
                    double runner_up = max_ecpm > floor_ecpm ? max_ecpm : floor_ecpm;
                    double multiplier = runner_up < 50.0d ? 1.15d : 1.1d;
                    double base_ecpm = runner_up * multiplier;
                    boolean used_observed = false;
                    if (base_ecpm > 0.0d) {
                        double observed = AdEcpmReporter.getInstance().getEcpm(ad_info.getAdId());
                        if (observed > base_ecpm) {
                            used_observed = true;
                            base_ecpm = observed;
                        }
                    } else {
                        // With nothing to beat, the floor falls back to the weighted eCPM history
                        // for the ad, with a minimum of 0.01 applied next.
                        base_ecpm = AdEcpmReporter.getInstance().getWeightedEcpm(0.7d, ad_info.getAdId());
                    }
                    if (base_ecpm < 0.01d) {
                        base_ecpm = 0.01d;
                    }
                    // The dynamic weight only applies when the floor was not taken from the observed eCPM.
                    if (base_ecpm > 0.01d && !used_observed && ad_info.getAdmobDynamicWeight() > 1.0E-10d) {
                        base_ecpm *= ad_info.getAdmobDynamicWeight();
                    }
                    ad_info.setCpmValueForFloor(base_ecpm);
                } else if (ad_info.getAdmobDynamicFlag()
                        == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST) {
                    if (dynamicBasePrice <= 1.0d) {
                        double reported = AdEcpmReporter.getInstance().getWeightedEcpm(0.7d, admobDynamicAdId);
                        if (reported > 0.01d) {
                            dynamicBasePrice = reported * 0.7d;
                            dynamicTestPrice = reported * 1.5d;
                            ad_info.setCpmValueForFloor(dynamicTestPrice);
                        } else {
                            ad_info.setCpmValueForFloor(0.01d);
                        }
                    } else if (dynamicMaxPrice <= 1.0d) {
                        double reported = AdEcpmReporter.getInstance().getWeightedEcpm(0.7d, admobDynamicAdId);
                        if (reported > dynamicBasePrice) {
                            dynamicBasePrice = reported;
                        }
                        double test_price = dynamicBasePrice * 1.5d;
                        dynamicTestPrice = test_price;
                        dynamicBasePrice *= 0.7d;
                        ad_info.setCpmValueForFloor(dynamicTestPrice);
                    } else if (((dynamicMaxPrice - dynamicBasePrice) / dynamicBasePrice) >= 0.1d) {
                        dynamicTestPrice = (dynamicMaxPrice + dynamicBasePrice) / 2.0d;
                        ad_info.setCpmValueForFloor(dynamicTestPrice);
                    } else {
                        // The gap between max and base is under 10 percent, so the search stops:
                        // the time is stored for updateDynamicTestState and the ad is floored at
                        // the base price.
                        long current_time = System.currentTimeMillis();
                        String key = "key_last_dynamic_test_time_" + placementId;
                        try {
                            CacheStore.getInstance().putLong(current_time, key);
                        } catch (Exception ignored) {
                        }
                        dynamicTestEnabled = false;
                        dynamicTestPrice = dynamicBasePrice;
                        ad_info.setCpmValueForFloor(dynamicTestPrice);
                    }
                } else {
                    // Other platform-4 ads under the -3 marker get the minimum floor of 0.01.
                    ad_info.setCpmValueForFloor(0.01d);
                }
            }
            final long startTime = System.currentTimeMillis();
            SdkCore.getInstance();
            ad_info.getPlatformId();
            // The listener is given the group and flags, so the outcome can continue the same
            // group or count its branch down; this method itself returns without counting down
            // once a request starts.
            final AdWrapper request = createRequest(ctx, this.extraKey, this.placementId, ad_info);
            final PlacementAdListener placementAdListener = new PlacementAdListener(
                    this, ad_info, startTime, ctx, request, group, fetch_bids, load_requested);
            // Bidding ads carry their weight eCPM on the request up front; non-bid ads get theirs
            // in dispatchLoadResult when they load.
            if (ad_info.getBidType() != 0) {
                request.ecpm = ad_info.getWeightEcpm();
            }
            request.loadRequested = load_requested;
            request.listener = placementAdListener;
            request.initPlatform(extraArgs);
            return;
        }
        releaseLatch();
    }

    /**
     * Ends a round after all phases: sends loss notices to every bidder ranked below the top ad,
     * reports timing, and notifies only if still started; a ready loader that loaded something but
     * still lacks enough ads starts another instant round at once.
     */
    public final void settleBids() {
        boolean found_close_immediately = false;
        // Releases the loading flag early so that the load(true) at the end can claim a new round.
        if (this.adLoaded && this.ready && !hasEnoughAds() && !hasDuplicatePlatform()) {
            found_close_immediately = true;
            this.completed.set(true);
            this.loading.set(false);
        }
        try {
            synchronized (this.allAds) {
                if (!this.allAds.isEmpty()) {
                    int index = 0;
                    OptAdInfoInner top_ad = null;
                    Iterator<OptAdInfoInner> it = this.allAds.iterator();
                    while (it.hasNext()) {
                        OptAdInfoInner adInfo = it.next();
                        if (adInfo != null) {
                            // The top ad is the first non-null entry of allAds, which hasEnoughAds
                            // re-sorted by eCPM earlier in this round.
                            if (index == 0) {
                                top_ad = adInfo;
                            }
                            if (index > 0) {
                                BidResult bidInfo = adInfo.getBidInfo();
                                if (bidInfo != null && bidInfo.bidResponse != null) {
                                    BidCallback bidCallback = bidInfo.bidResponse;
                                    bidCallback.notifyLoss(adInfo, top_ad, BidLossParams.LOST_TO_HIGHER_BIDDER);
                                }
                            }
                            index++;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // A stopped loader ends the round silently: flags are reset but the listener hears nothing
        // and nothing is reported.
        if (this.started) {
            AdEventReporter.reportWaterfallRequestResult(System.currentTimeMillis() - this.loadStartTime, this.adLoaded, this.extraInfo);
            notifyLoadFinished(true, false);
        } else {
            notifyLoadFinished(false, false);
        }
        if (found_close_immediately) {
            load(true);
        }
    }

    /**
     * Same flag that gates the auto-refresh and early-close paths.
     */
    public final boolean isAutoRefresh() {
        return this.ready;
    }

    // The dynamic floor test runs again once a day.
    public final void updateDynamicTestState() {
        // While a test is running it is switched off once base and max are both above 1 and within
        // 10 percent of each other, and that time is stored; otherwise the test keeps running.
        if (this.dynamicTestEnabled) {
            if (this.dynamicMaxPrice > 1.0d && this.dynamicBasePrice > 1.0d
                    && ((this.dynamicMaxPrice - this.dynamicBasePrice) / this.dynamicBasePrice) < 0.1d) {
                this.dynamicTestEnabled = false;
                long current_time = System.currentTimeMillis();
                String key = "key_last_dynamic_test_time_" + this.placementId;
                try {
                    CacheStore.getInstance().putLong(current_time, key);
                } catch (Exception ignored) {
                }
            }
            return;
        }
        String key = "key_last_dynamic_test_time_" + this.placementId;
        long last_test_time = 0L;
        try {
            // A missing timestamp reads as 0, so the first check on a device always enables the
            // test.
            last_test_time = CacheStore.getInstance().getLong(0L, key);
        } catch (Exception ignored) {
        }
        // 86400000 ms is 24 hours since the last stored finish.
        if (System.currentTimeMillis() - last_test_time > 86400000L) {
            this.dynamicTestEnabled = true;
        } else {
            this.dynamicTestEnabled = false;
        }
    }

    /**
     * Decides whether the cache is good enough to stop loading. Over 22 cached ads always is;
     * otherwise bidding, configured and coverage checks run in turn. It also re-sorts allAds in
     * place, which settleBids relies on for the top ad.
     */
    public final boolean hasEnoughAds() {
        List<T> cached_ads = getAdStore().getOrCreateList(placementId);
        if (cached_ads.size() > 22) {
            return true;
        }
        double max_ecpm = -1.0d;
        OptAdInfoInner sorted_ad = null;
        double max_bid_ecpm = -1.0d;
        int sorted_index = 0;
        boolean has_sorted_ad = false;
        synchronized (this.allAds) {
            AdWaterfall.sortByEcpm(this.allAds, isAdmobDynamicMode());
            List<OptAdInfoInner> sorted = new ArrayList<>(this.allAds);
            if (!sorted.isEmpty()) {
                max_ecpm = sorted.get(0).getWeightEcpm();
            }
            // First bidding ad in the sorted list.
            for (int i = 0; i < sorted.size(); i++) {
                OptAdInfoInner next = sorted.get(i);
                if (next.getBidType() != 0) {
                    max_bid_ecpm = next.getWeightBidEcpm();
                    sorted_ad = next;
                    sorted_index = i;
                    has_sorted_ad = true;
                    break;
                }
            }
            int loaded_count = 0;
            double max_loaded_ecpm = -1.0d;
            for (T wrapper : cached_ads) {
                if (wrapper.loadRequested) {
                    if (wrapper.getEcpm() > max_loaded_ecpm) {
                        max_loaded_ecpm = wrapper.getEcpm();
                    }
                    loaded_count++;
                }
            }
            // When bidding exists the cache must include a load-requested wrapper worth at least
            // that bid; if the bid ad tops the list and is not on a strict platform, two such
            // wrappers are needed.
            if (has_sorted_ad && max_bid_ecpm > -1.0d) {
                if (max_bid_ecpm > max_loaded_ecpm) {
                    return false;
                }
                if (sorted_index == 0 && loaded_count < 2
                        && !isStrictPlatform(sorted_ad)) {
                    return false;
                }
                if (loaded_count < 1) {
                    return false;
                }
            }
        }
        // With bit 3 set the only test is whether the top-ranked candidate's ad id is already
        // cached.
        boolean limit_preloaded_ad = ((settingFlags >> 3) & 1) == 1;
        if (limit_preloaded_ad) {
            synchronized (cached_ads) {
                if (cached_ads.size() >= 1) {
                    for (T wrapper : cached_ads) {
                        OptAdInfoInner cached_info = wrapper.adInfo;
                        if (this.allAds.size() > 0) {
                            if (this.allAds.get(0).getAdId() != null) {
                                if (this.allAds.get(0).getAdId().equals(cached_info.getAdId())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            if (this.allAds.size() > 0) {
                this.allAds.get(0).getAdId();
                return false;
            }
            return false;
        }
        // Unless bit 1 is set, having the top two candidates' ad ids cached is enough; two cached
        // copies of the top ad also count, since the second match sets has_top2.
        boolean not_limit_high_price_list = ((settingFlags >> 1) & 1) == 0;
        ArraySet existing_pids = new ArraySet(0);
        synchronized (cached_ads) {
            if (not_limit_high_price_list && cached_ads.size() >= 2) {
                if (this.allAds.size() >= 2) {
                    boolean has_top1 = false;
                    boolean has_top2 = false;
                    for (T wrapper : cached_ads) {
                        OptAdInfoInner cached_info = wrapper.adInfo;
                        if (this.allAds.get(0).getAdId() != null) {
                            if (this.allAds.get(0).getAdId().equals(cached_info.getAdId())) {
                                if (has_top1) {
                                    has_top2 = true;
                                }
                                has_top1 = true;
                            }
                        }
                        if (this.allAds.get(1).getAdId() != null) {
                            if (this.allAds.get(1).getAdId().equals(cached_info.getAdId())) {
                                has_top2 = true;
                            }
                        }
                        if (has_top1 && has_top2) {
                            return true;
                        }
                    }
                }
            }
            // Two cached wrappers at or above the top candidate's weight eCPM are enough; with a
            // top of 1.0, cached 1.2 and 1.0 pass.
            int ecpm_count = 0;
            for (T wrapper : cached_ads) {
                if (wrapper.getEcpm() >= max_ecpm) {
                    ecpm_count++;
                }
                if (ecpm_count >= 2) {
                    return true;
                }
                int pid = getPlatformKey(wrapper);
                existing_pids.add(pid);
            }
            // If every candidate is on a strict platform, a single cached ad is enough.
            if (!this.allAds.isEmpty()) {
                boolean all_strict_platforms = true;
                Iterator<OptAdInfoInner> it = allAds.iterator();
                while (it.hasNext()) {
                    OptAdInfoInner ad = it.next();
                    if (!isStrictPlatform(ad)) {
                        all_strict_platforms = false;
                        break;
                    }
                }
                if (all_strict_platforms) {
                    if (cached_ads.size() >= 1) {
                        return true;
                    }
                }
            }
        }
        // The last test is coverage: every platform key seen in groupAds must have a cached
        // wrapper, and there must be at least two keys; {1001, 3} cached against {1001, 3} passes.
        int group_total = this.platformIds.size();
        return existing_pids.size() >= group_total && group_total >= 2;
    }

    /**
     * Fixed list of platform ids that hasEnoughAds treats more leniently; platform 14 only counts
     * for ad types 2, 4 and 5, and platform 20 only for type 4, since && binds tighter than ||
     * here.
     */
    public static boolean isStrictPlatform(OptAdInfoInner ad_info) {
        if (ad_info == null) {
            return false;
        }
        return ad_info.getPlatformId() == 10 || ad_info.getPlatformId() == 24
                || ad_info.getPlatformId() == 12
                || ad_info.getPlatformId() == 22
                || ad_info.getPlatformId() == 7
                || ad_info.getPlatformId() == 23
                || ad_info.getPlatformId() == 17
                || ad_info.getPlatformId() == 26
                || ad_info.getPlatformId() == 14
                    && (ad_info.getAdType() == 2
                            || ad_info.getAdType() == 4
                            || ad_info.getAdType() == 5)
                || ad_info.getAdType() == 4 && ad_info.getPlatformId() == 20;
    }

    /**
     * Bit 5 of settingFlags.
     */
    public final boolean isAdmobDynamicMode() {
        return ((this.settingFlags >> 5) & 1) == 1;
    }

    /**
     * True once two cached wrappers have raw platform id 4; virtual ids are not applied here.
     */
    public final boolean hasDuplicateAdmobPlatform() {
        List<T> cached_ads = getAdStore().getOrCreateList(placementId);
        ArraySet admob_pids = new ArraySet(0);
        for (T wrapper : cached_ads) {
            int pid = wrapper.adInfo.getPlatformId();
            if (pid == 4) {
                if (!admob_pids.contains(pid)) {
                    admob_pids.add(pid);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only wrappers with loadRequested false count, grouped by the same key groupAds uses, and the
     * first repeated key returns true.
     */
    public final boolean hasDuplicatePlatform() {
        List<T> cached_ads = getAdStore().getOrCreateList(placementId);
        ArraySet pids = new ArraySet(0);
        for (T wrapper : cached_ads) {
            if (!wrapper.loadRequested) {
                int pid = getPlatformKey(wrapper);
                if (!pids.contains(pid)) {
                    pids.add(pid);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches the grouping key from groupAds: a virtual id for platform 4 under bit 2, and 1001
     * for a wrapper whose ad has bid info and a non-zero bid type.
     */
    public final int getPlatformKey(T wrapper) {
        OptAdInfoInner adInfo = wrapper.adInfo;
        int pid = adInfo.getPlatformId();
        boolean isAdmobRtb = ((settingFlags >> 2) & 1) == 1;
        if (isAdmobRtb && pid == 4 && adInfo.getAdExtraPlatformInfo() != null) {
            pid = adInfo.getAdExtraPlatformInfo().virtualPlatformId;
        }
        if (adInfo.getBidInfo() != null) {
            if (adInfo.getBidType() != 0) {
                return 1001;
            }
            return pid;
        }
        return pid;
    }

    /**
     * Central handler for one ad's outcome: the cache and listeners are updated first, then either
     * the dynamic prices move or the group continues or ends. The success flag goes into the
     * fourth parameter of dispatchLoadResult, which picks its cache-add path.
     */
    public static void onLoadResult(WaterfallLoader loader, Context app_context, OptAdInfoInner ad_info, AdWrapper adWrapper, List list, boolean success, boolean fetch_bids,
            int errorCode, int errorSubCode, String error_msg, boolean load_requested) {
        try {
            loader.dispatchLoadResult(app_context, ad_info, adWrapper, success, errorCode, errorSubCode, error_msg);
            if (success) {
                // A successful test price becomes the new base, and the fill-rate record for the
                // dynamic ad id is reset to that price and saved.
                if (ad_info.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST) {
                    loader.dynamicBasePrice = loader.dynamicTestPrice;
                    if (!loader.admobDynamicAdId.isEmpty()) {
                        AdEcpmReporter reporter = AdEcpmReporter.getInstance();
                        String ad_id = loader.admobDynamicAdId;
                        double test_price = loader.dynamicTestPrice;
                        HashMap instances = reporter.fillRateInstances;
                        AdmobFillRateInstance instance;
                        if (instances.containsKey(ad_id)) {
                            instance = (AdmobFillRateInstance) instances.get(ad_id);
                        } else {
                            instance = new AdmobFillRateInstance(ad_id);
                            instances.put(ad_id, instance);
                        }
                        if (instance != null) {
                            instance.onResetPrice(test_price);
                            reporter.saveFillRate(ad_id, instance);
                        }
                    }
                } else {
                    // Any other success ends its branch: the rest of the group is not tried.
                    loader.releaseLatch();
                }
            } else if (ad_info.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST) {
                // A failed test price becomes the new upper bound, so the next round bisects
                // downward.
                loader.dynamicMaxPrice = loader.dynamicTestPrice;
            } else if (loader.allAds.contains(ad_info) || list.contains(ad_info)) {
                synchronized (loader.waterfallAds) {
                    loader.waterfallAds.remove(ad_info);
                }
                synchronized (loader.allAds) {
                    loader.allAds.remove(ad_info);
                }
                if (loader.isAdmobDynamicMode()) {
                    if (ad_info.getPlatformId() != 4) {
                        list.remove(ad_info);
                    }
                } else {
                    list.remove(ad_info);
                }
                // Only -2009 failures are kept for loadFromExisting to retry.
                if (errorCode == -2009 && !loader.failedAds.contains(ad_info)) {
                    loader.failedAds.add(ad_info);
                }
                if (!list.isEmpty() && (ad_info.getPlatformId() != 4 || !loader.isAdmobDynamicMode())) {
                    loader.loadNextAd(app_context, list, -1.0d, fetch_bids, load_requested);
                } else {
                    loader.releaseLatch();
                }
            }
        } catch (Exception e) {
            loader.releaseLatch();
        }
    }

    /**
     * Updates the cache and listeners for one outcome; test-price loads are excluded, so they
     * never enter the cache from here.
     */
    public final void dispatchLoadResult(Context app_context, OptAdInfoInner ad_info, T wrapper, boolean load_requested, int error_code, int error_sub_code, String error_msg) {
        if (ad_info.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST) {
            return;
        }
        if (load_requested) {
            // Non-bid wrappers other than platform 4 take the configured weight eCPM, and
            // platform-4 wrappers keep what their request set.
            if (ad_info.getBidType() == 0 && ad_info.getPlatformId() != 4) {
                wrapper.ecpm = ad_info.getWeightEcpm();
            }
            getAdStore().addAd(placementId, wrapper);
            // Only the first load of a round triggers onAdLoadFirst, because adLoaded is set
            // further down.
            if (!this.adLoaded) {
                final OptAdInfo optAdInfo = wrapper.ad.optAdInfo;
                MainPoster.getInstance().post(() -> {
                    if (loadListener != null) {
                        loadListener.onAdLoadFirst(optAdInfo);
                    }
                });
            }
            if ((loadListener instanceof OptAdLoadExListener)) {
                final OptAdInfo optAdInfo = wrapper.ad.optAdInfo;
                MainPoster.getInstance().post(() -> {
                    if (loadListener instanceof OptAdLoadExListener) {
                        ((OptAdLoadExListener) loadListener).onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, optAdInfo, null);
                    }
                });
            }
            this.adLoaded = true;
            if (this.firstAd == null) {
                this.firstAd = ad_info;
                System.currentTimeMillis();
            }
        } else {
            if ((loadListener instanceof OptAdLoadExListener)) {
                OptAdInfo optAdInfo = new OptAdInfo();
                optAdInfo.setValueFromInner(ad_info);
                MainPoster.getInstance().post(new LoadFailedNotifier(this, optAdInfo, error_code, error_sub_code, error_msg));
            }
            // When the global test-mode list includes this platform id, the failure is also shown
            // as a long toast.
            GlobalConfig config = AdConfigManager.getInstance().getGlobalConfig();
            if (config != null && config.getTestModeAdnId() != null
                    && config.getTestModeAdnId().contains(ad_info.getPlatformId())) {
                Toast.makeText(app_context,
                        "type:" + ad_info.getAdType() + " platform:" + ad_info.getPlatformId() + " error:" + error_msg, 1)
                        .show();
            }
        }
        // Prunes invalid entries after every outcome so later checks see only usable ads.
        getAdStore().removeInvalidAds();
    }

    public final void onEvent(PlacementLoadCallback callback) {
    }

    /**
     * Stored in extraArgs, so it reaches initPlatform of every request started after this call.
     */
    public void setContentUrl(String content_url) {
        this.extraArgs.put("arg_ad_content_url", content_url);
    }
}
