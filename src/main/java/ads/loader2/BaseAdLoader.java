/*
 * Drives ad loading for one placement. autoLoad fetches the placement rule on a background
 * executor and either rebuilds or reuses the candidate lists. It then walks them through
 * loadFallback or loadAds, each of which blocks on loadLatch until every chain it started has
 * counted down. prepareAdList splits pendingAds into bid, waterfall, dynamic-floor and top lists.
 * loadAd loads the head of a list and, through handleAdResult, moves to the next entry on failure,
 * while isEnoughAds judges from the cache whether more loading is worth it. Every round ends in
 * onLoadFailed, which clears the loading state, posts onAdLoadEnd on the main thread and schedules
 * what runs next.
 */
package ads.loader2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;


import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import callback.BidCallback;
import app.bidding.BidLossParams;
import app.bidding.BidResult;
import ads.cache.AdCache;
import androidx.collection.ArraySet;
import ads.config.AdConfigManager;
import sdk.core.SdkCore;
import report.AdEcpmReporter;
import executor.BackgroundExecutor;
import adextra.AdExtraInfo;
import extra.AdExtraPlatformInfo;
import ad.listener.AdLoadListener;
import async.main.MainPoster;
import ads2.AdEventReporter;
import ad.control.AdRuleHelper;
import ad.control.TryLayerManager;
import app.ads.wrappers.AdWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * T is the wrapper type kept in the cache R; subclasses supply the cache and build a wrapper for
 * each ad, while all scheduling and list handling stays here.
 */
public abstract class BaseAdLoader<T extends AdWrapper, R extends AdCache<T>> {
    public static final int MODE_MIX = ControllerData.STRATEGY_MODE_MIX;

    public final String placement;
    /**
     * Receives load outcomes; reads of it are guarded by null checks or instanceof, so destroy can
     * clear it at any time, even while posted tasks are pending.
     */
    public OptAdLoadListener listener;

    /**
     * Loader mode, distinct from the autoRefresh parameters of start and autoLoad; it gates the
     * cache checker, the ad-event reloads, finishLoad's immediate restart and the 30-second timer
     * in onLoadFailed.
     */
    public boolean autoRefresh;

    /**
     * Next virtual platform id handed to platform-4 entries under bit 2; prepareAdList resets it
     * to 2001, so ids run 2001, 2002 and onward in each rebuild.
     */
    public int sequence = 2001;
    /**
     * Ordered candidate list from AdRuleHelper.buildAdList, guarded by synchronizing on itself;
     * isEnoughAds and finishLoad treat its first entry as the top candidate.
     */
    public final ArrayList<OptAdInfoInner> pendingAds = new ArrayList<>();
    /**
     * Entries that failed with error -2009; fillAds moves them back into loadedAds on the next
     * pass, and while any are held isEnoughAds skips its two-ads-at-top-price rule.
     */
    public final ArrayList<OptAdInfoInner> noFillAds = new ArrayList<>();
    /**
     * Entries with bidType 1, sent to the bid request; requestBidding works on a copy of this
     * list.
     */
    public final ArrayList<OptAdInfoInner> bidAds = new ArrayList<>();
    /**
     * Waterfall entries walked as one chain by loadFallback; requestBidding also merges returned
     * bids into it.
     */
    public final ArrayList<OptAdInfoInner> loadedAds = new ArrayList<>();
    /**
     * In bidding mode, the platform-4 entries; they are loaded with a computed floor eCPM instead
     * of inside a waterfall group.
     */
    public final ArrayList<OptAdInfoInner> dynamicFloorAds = new ArrayList<>();
    /**
     * Holds the last dynamic-floor entry when there are at least two; loadFallback loads it with
     * floor 0 when the cache is still empty.
     */
    public final ArrayList<OptAdInfoInner> topAds = new ArrayList<>();
    /**
     * One list per platform or virtual platform id, in the order the ids first appear in
     * pendingAds; loadAds starts one chain per group.
     */
    public final ArrayList<List<OptAdInfoInner>> waterfallGroups = new ArrayList<>();
    /**
     * Distinct priorities seen in pendingAds, with 1001 standing for bid entries; isEnoughAds
     * compares its size with the distinct priorities in the cache.
     */
    public final ArraySet<Integer> platformCounts = new ArraySet<>(0);
    /**
     * Highest eCPM reported by onRevenueReported or onPriceChanged; reset by loadAds and read by
     * reportPrice and FloorTask.
     */
    public Double maxEcpm = 0d;
    /**
     * eCPM from the latest BiddingCallback result, -1 when no bid came back; reportPrice prefers
     * it over a lower cached eCPM.
     */
    public Double backupEcpm = 0d;
    /**
     * Lists older than this, 7 minutes or 420000 ms after lastLoadTime, are rebuilt by needReload.
     */
    public long expireMillis = 7 * 60 * 1000;
    public long lastLoadTime = 0;
    /**
     * Guards the loaded flag in start and stop.
     */
    public final Object lock = new Object();

    /**
     * True between start and stop; while false, autoLoad returns early, requestBidding answers
     * with no bid and loadAd releases its latch count at once.
     */
    public volatile boolean loaded = false;

    /**
     * Set by compareAndSet in autoLoad so only one round runs per loader; cleared by onLoadFailed,
     * or by finishLoad before an immediate restart.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Placement key from the rule's extra info, passed to createAd for every wrapper.
     */
    public String scene;

    public final UUID requestId = UUID.randomUUID();

    public long lastFillTime = 0;
    /**
     * Set by the first success of a round; decides whether onAdLoadFirst is posted and whether
     * onLoadFailed reports the cache to the listener.
     */
    public volatile boolean hasResult = false;
    /**
     * First successful ad of the round, reset together with hasResult in autoLoad.
     */
    public volatile OptAdInfoInner firstAd = null;
    /**
     * Reassigned before each waiting phase; releaseLatch and the floor callbacks count down
     * whatever latch the field holds at that moment.
     */
    public CountDownLatch loadLatch;
    /**
     * Created for a platform-26 group in bidding mode; released by that ad's price, click or error
     * events and awaited by FloorTask.
     */
    public CountDownLatch bidLatch;
    public AdExtraInfo extraInfo;
    /**
     * Instance ids of the last rule seen by needReload; a change forces a rebuild.
     */
    public String instanceIds = "";
    /**
     * Binary config from the placement setting; each feature is tested as (configBits >> n) & 1.
     */
    public int configBits = 0;

    /**
     * Holds the delayed task from stop; autoLoad cancels it when a new round starts.
     */
    public RunnableScheduledFuture<?> refreshFuture;
    /**
     * 50-second watchdog that ends a round through onLoadFailed if it has not finished by then.
     */
    public RunnableScheduledFuture<?> timeoutFuture;
    /**
     * 9-second timer from onEvent that calls reportPrice; cancelled whenever reportPrice runs.
     */
    public RunnableScheduledFuture<?> cacheTimeoutFuture;
    /**
     * 30-second auto-refresh timer scheduled by onLoadFailed; cancelled by stop and at the start
     * of each round.
     */
    public RunnableScheduledFuture<?> expireFuture;
    /**
     * Manual requests refused while a round was running; onLoadFailed consumes one per finished
     * round by running autoLoad(false).
     */
    public int retryCount = 0;

    /**
     * True until the first autoLoad passes the rule lookup; while true, isEnoughAds cannot end
     * that round early.
     */
    public boolean firstRequest = false;

    /**
     * Called from the constructor, before subclass field initializers run, so an implementation
     * must not depend on subclass instance fields.
     */
    public abstract R getCache();

    /**
     * Builds the wrapper for one ad; loadAd attaches its listener and starts it with initPlatform.
     */
    public abstract AdWrapper createAd(Context context, String scene, String placement, OptAdInfoInner adInfo);

    /**
     * Result of a bid request: the bid eCPM with code 0 on success, -1 and -1 when nothing was
     * bid.
     */
    public interface ResultCallback {
        void onResult(double ecpm, int error_code);
    }

    /**
     * Price-query callback set by onEvent; the first onAdLoaded fires its onLoadStart and clears
     * it.
     */
    public PlacementLoadCallback callback = null;

    /**
     * Registers a checker for this placement in the cache's platformCheckers: while in
     * auto-refresh mode and started, any value other than 22 posts autoLoad(true) on the main
     * thread and returns true; otherwise it returns false.
     */
    public BaseAdLoader(String placement) {
        firstRequest = true;
        this.placement = placement;
        getCache().platformCheckers.put(placement, isAvailable -> {
            if (autoRefresh && loaded) {
                if (isAvailable != 22) {
                    if (handler == null)
                        handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> autoLoad(true));
                    return true;
                }
            }
            return false;
        });
    }

    public final boolean isLoaded() {
        return loaded;
    }

    /**
     * Only detaches the listener; timers and a running round go on, and their posted callbacks
     * find no listener.
     */
    public final void destroy() {
        listener = null;
    }

    /**
     * Clears loaded under lock so later chains release their latch without loading, and drops the
     * refresh timer. The delayed task is stored in refreshFuture, so an autoLoad within 10 seconds
     * cancels it before it runs.
     */
    public final void stop() {
        refreshFuture = BackgroundExecutor.schedule(() -> {
            // still stopped: the request's watchdog is dropped
            if (timeoutFuture != null) {
                BackgroundExecutor.cancel(timeoutFuture);
            }
        }, 10, TimeUnit.SECONDS);

        synchronized (lock) {
            if (loaded) {
                if (expireFuture != null) {
                    BackgroundExecutor.cancel(expireFuture);
                }
                expireFuture = null;
                loaded = false;
            }
        }
    }

    public final boolean isAutoRefresh() {
        return autoRefresh;
    }
    /**
     * Extras passed to every wrapper's initPlatform; holds the content URL and the bit-6 flag set
     * in loadAd.
     */
    public final HashMap extras = new HashMap<String, Object>();

    public Handler handler = new Handler(Looper.getMainLooper());

    public void setContentUrl(String contentUrl) {
        extras.put("arg_ad_content_url", contentUrl);
    }

    /**
     * Marks the loader started and runs one round; the argument only tells autoLoad whether this
     * call counts as automatic and does not change the autoRefresh field.
     */
    public final void start(boolean autoRefresh) {
        synchronized (lock) {
            if (!loaded) {
                loaded = true;
            }
            autoLoad(autoRefresh);

        }
    }

    /**
     * The parameter autoRefresh shadows the field: the parameter marks this call as automatic,
     * while this.autoRefresh is the loader's mode. All work runs on the background executor, so
     * the caller returns at once.
     */
    public final void autoLoad(boolean autoRefresh) {
        Context appContext = SdkCore.getInstance().getAppContext();
        BackgroundExecutor.execute(() -> {
            // Stops a pending task from stop before it can cancel this round's watchdog.
            if (refreshFuture != null) {
                BackgroundExecutor.cancel(refreshFuture);
            }
            // A stopped loader runs nothing; only start sets loaded again.
            if (!loaded) {
                return;
            }
            // A call made while a round is running falls to the else branch, where manual callers
            // are told the placement is busy and may queue a retry.
            if (loading.compareAndSet(false, true)) {
                finished.set(false);
                if (expireFuture != null) {
                    BackgroundExecutor.cancel(expireFuture);
                }
                if (timeoutFuture != null) {
                    BackgroundExecutor.cancel(timeoutFuture);
                }
                // The watchdog is scheduled before any early return, so a round that never
                // completes still reaches onLoadFailed.
                timeoutFuture = BackgroundExecutor.schedule(() -> onLoadFailed(true, false), 50, TimeUnit.SECONDS);

                // Reset per round; handleResult sets them again on the first success.
                hasResult = false;
                firstAd = null;
                try {
                    // A missing rule ends the round as a failure; the rule also supplies the scene
                    // and extra info used by createAd and the reports.
                    AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance().getPlacementRule(appContext, placement);
                    if (placementRule == null) {
                        onLoadFailed(true, false);
                        return;
                    }
                    scene = placementRule.getAdExtraInfo().placementKey;
                    extraInfo = placementRule.getAdExtraInfo();

                    if (placementRule.getSetting() != null) {
                        configBits = placementRule.getSetting().getBinaryConfig();
                    }

                    // Invalid cache entries are dropped before any count of cached ads is taken
                    // below.
                    getCache().removeInvalidAds();

                    // bit 4: rebuild the ad list on every manual request
                    if (((configBits >> 4) & 1) == 1 && !this.autoRefresh && !autoRefresh) {
                        firstRequest = false;
                        AdRuleHelper.buildAdList(appContext, placementRule, list -> {
                            // a full round: the ordered list becomes pendingAds, then it is split and loaded
                            synchronized (pendingAds) {
                                pendingAds.clear();
                                pendingAds.addAll(list);
                            }
                            prepareAdList();
                            fillAds(appContext, placementRule);
                        });
                        return;
                    }
                    // Enough cached ads end the round without loading; forceSendResult makes the
                    // listener hear the cached result, but only a manual call sends it.
                    if (isEnoughAds() && !firstRequest) {
                        onLoadFailed(!autoRefresh, true);
                        return;
                    }

                    firstRequest = false;

                    // needReload chooses between a full rebuild from the rule and another pass
                    // over the lists kept from the last round.
                    if (needReload(placementRule)) {
                        AdRuleHelper.buildAdList(appContext, placementRule, list -> {
                            // a full round: the ordered list becomes pendingAds, then it is split and loaded
                            synchronized (pendingAds) {
                                pendingAds.clear();
                                pendingAds.addAll(list);
                            }
                            prepareAdList();
                            fillAds(appContext, placementRule);
                        });
                    } else {
                        fillAds(appContext, placementRule);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    onLoadFailed(true, false);
                }
            } else {
                // Only manual callers hear about the refusal; automatic triggers are dropped
                // without notice.
                if (!autoRefresh) {
                    MainPoster.getInstance().post(() -> {
                        if (listener != null) {
                            listener.cannotConcurrencyLoadByPlacementIsLoading();
                        }
                    });
                }
                // In manual mode each refused manual call adds one retry, run later by
                // onLoadFailed.
                if (!autoRefresh && !this.autoRefresh) {
                    retryCount++;
                }
            }
        });
    }

    /**
     * Continues a round from the current lists: no-fill entries come back into loadedAds to be
     * tried again, loadedAds is re-sorted for the current mode, pendingAds is re-indexed in order,
     * and the work moves to loadFallback. loadFallback blocks on a latch, so it is never run on
     * the main thread.
     */
    public final void fillAds(Context appContext, final AdPlacementData.AdPlacementRule placementRule) {
        if (!noFillAds.isEmpty()) {
            synchronized (loadedAds) {
                for (OptAdInfoInner optAdInfoInner : noFillAds) {
                    if (!loadedAds.contains(optAdInfoInner)) {
                        loadedAds.add(optAdInfoInner);
                    }
                }
                TryLayerManager.sortByEcpm(loadedAds, isBidding());
            }
            noFillAds.clear();
        } else {
            synchronized (loadedAds) {
                TryLayerManager.sortByEcpm(loadedAds, isBidding());
            }
        }
        // No waterfall entries and no bid entries leave nothing to try, so the round ends as a
        // failure.
        if (loadedAds.isEmpty() && bidAds.isEmpty()) {
            onLoadFailed(true, false);
            return;
        }
        int i = 0;
        for (OptAdInfoInner optAdInfoInner : pendingAds) {
            optAdInfoInner.setIndex(i++);
        }

        // Start time for the duration reported by finishLoad.
        lastFillTime = System.currentTimeMillis();
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            BackgroundExecutor.execute(() -> loadFallback(appContext, placementRule));
        } else {
            loadFallback(appContext, placementRule);
        }
    }

    /**
     * Requests bids on a copy of bidAds and reports through callback. With no bid entries or a
     * stopped loader it answers -1, -1 and releases one latch count itself; when bids return, it
     * answers with the first returned entry's weighted eCPM and code 0, leaving the release to the
     * callback.
     */
    public final void requestBidding(Context appContext, AdPlacementData.AdPlacementRule placementRule, ResultCallback callback) {
        if (bidAds.isEmpty() || !loaded) {
            callback.onResult(-1, -1);
            releaseLatch();
        } else {
            ArrayList<OptAdInfoInner> reqAds = new ArrayList<>(bidAds);
            AdRuleHelper.filterAndRequestBids(appContext, placementRule, reqAds, list -> {
                // the bidders that remain, with their bids, replace the old bid ads in loadedAds
                synchronized (loadedAds) {
                    // Bid entries that were not returned are dropped while bidType-0 entries stay;
                    // each returned entry is added once.
                    loadedAds.removeIf(ad -> ad.getBidType() != 0 && !list.contains(ad));
                    for (OptAdInfoInner ad : list) {
                        if (!loadedAds.contains(ad)) {
                            loadedAds.add(ad);
                        }
                    }
                    TryLayerManager.sortByEcpm(loadedAds, isBidding());
                }
                // An empty result counts as a failed bid: the callback gets -1, -1 and the bid's
                // latch count is released here.
                if (list.isEmpty()) {
                    callback.onResult(-1, -1);
                    releaseLatch();
                } else {
                    callback.onResult(list.get(0).getWeightEcpm(), 0);
                }
            });
        }
    }

    /**
     * Starts every waterfall group and the bid request together and waits, then may load the
     * dynamic-floor list, then falls back or finishes. Each group chain, the bid request and, in
     * bidding mode, the floor step count the latch down once; 3 groups in bidding mode give 3 + 1
     * + 1 = 5.
     */
    public final void loadAds(Context appContext, AdPlacementData.AdPlacementRule placementRule) {
        expireMillis = 7 * 60 * 1000;
        lastLoadTime = System.currentTimeMillis();
        // Set by FloorTask when it has already loaded the dynamic-floor list, so the second floor
        // pass below is skipped.
        final boolean[] admobDynamicFloor = {false};
        int waterfallSize = waterfallGroups.size();
        int latchCount = waterfallSize + 1;
        if (isBidding()) {
            latchCount++;
        }

        if (latchCount > 0) {
            maxEcpm = 0d;
            loadLatch = new CountDownLatch(latchCount);
            // platform 26 is started ahead of the bidding request
            for (List<OptAdInfoInner> waterfallGroup : waterfallGroups) {
                if (waterfallGroup != null && !waterfallGroup.isEmpty() && waterfallGroup.get(0).getPlatformId() == 26) {
                    loadAd(appContext, waterfallGroup, -1, true, false);
                    break;
                }
            }
            // Reset before the request so a bid from an earlier round is not reused by
            // reportPrice.
            backupEcpm = 0d;
            requestBidding(appContext, placementRule, new BiddingCallback(this, admobDynamicFloor, appContext, placementRule));
            // Every other group starts its own chain; a null or empty group just releases its
            // count inside loadAd.
            for (List<OptAdInfoInner> waterfallGroup : waterfallGroups) {
                if (waterfallGroup != null && !waterfallGroup.isEmpty() && waterfallGroup.get(0).getPlatformId() == 26) {
                    continue;
                }
                loadAd(appContext, waterfallGroup, -1, true, false);
            }
            try {
                loadLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Second floor pass with latestEcpm -1, only in bidding mode when FloorTask did not load
        // the floor list and the cache holds fewer than two platform-4 ads.
        if (isBidding() && !admobDynamicFloor[0] && !hasDuplicateAdmob()) {
            loadLatch = new CountDownLatch(1);
            loadAd(appContext, dynamicFloorAds, -1, false, false);
            try {
                loadLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Not enough yet: loadFallback runs another pass over loadedAds and the bids, off the main
        // thread.
        if (!isEnoughAds()) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                BackgroundExecutor.execute(() -> loadFallback(appContext, placementRule));
            } else {
                loadFallback(appContext, placementRule);
            }
        } else {
            finishLoad();
        }
    }

    /**
     * Walks loadedAds as one chain, requests bids again and, in bidding mode, loads the
     * dynamic-floor list at a floor taken from the bid. The latch counts the bid request, the
     * waterfall chain and, when bidding, the floor load: 3 counts in bidding mode, 2 otherwise.
     */
    public final void loadFallback(Context appContext, final AdPlacementData.AdPlacementRule placementRule) {
        if (isBidding()) {
            loadLatch = new CountDownLatch(3);
        } else {
            loadLatch = new CountDownLatch(2);
        }
        requestBidding(appContext, placementRule, new ResultCallback() {
            @Override
            public void onResult(double ecpm, int error_code) {
                if (error_code == 0) {
                    releaseLatch();
                }
                if (!isBidding()) {
                    return;
                }
                // With two platform-4 ads already cached, the floor load is skipped and only its
                // count is released.
                if (hasDuplicateAdmob()) {
                    loadLatch.countDown();
                    return;
                }
                // The floor is the higher of the top waterfall entry's real eCPM and the bid; a
                // top entry at 6.0 and a bid of 4.5 give 6.0.
                if (loadedAds.size() > 0 && loadedAds.get(0).getRealEcpm() > ecpm) {
                    loadAd(appContext, dynamicFloorAds, loadedAds.get(0).getRealEcpm(), false, false);
                } else {
                    loadAd(appContext, dynamicFloorAds, ecpm, false, false);
                }
            }
        });
        // When two cached ads with loadRequested unset share a priority, the waterfall chain is
        // not started and its count is released directly.
        if (hasRemainingPlatform()) {
            releaseLatch();
        } else {
            loadAd(appContext, loadedAds, -1, false, false);
        }
        try {
            loadLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Bidding mode with an empty cache after the pass gets one more floor try: latestEcpm -2
        // makes loadAd take a floor from the reporter's history, while -3 for topAds sets floor 0.
        if (isBidding() && getCache().getOrCreateList(placement).size() <= 0) {
            loadLatch = new CountDownLatch(1);
            if (topAds.isEmpty()) {
                loadAd(appContext, dynamicFloorAds, -2, false, false);
            } else {
                loadAd(appContext, topAds, -3, false, false);
            }
            try {
                loadLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not anything loaded; finishLoad reports the outcome.
        finishLoad();
    }

    /**
     * Fixed set of platform and ad type pairs: platforms 7, 10, 12, 17, 22, 23, 24 and 26 for any
     * type, platforms 14 and 35 for types 2, 4 and 5, platform 20 for type 4; null is outside it.
     * isEnoughAds lets these entries settle for fewer cached ads.
     */
    public static boolean isSpecialPlatform(OptAdInfoInner bidFloorAd) {
        if(bidFloorAd == null)
            return false;
        return bidFloorAd.getPlatformId() == 10
                || bidFloorAd.getPlatformId() == 24
                || bidFloorAd.getPlatformId() == 12
                || bidFloorAd.getPlatformId() == 22
                || bidFloorAd.getPlatformId() == 7
                || bidFloorAd.getPlatformId() == 23
                || bidFloorAd.getPlatformId() == 17
                || bidFloorAd.getPlatformId() == 26
                || (bidFloorAd.getPlatformId() == 35
                    && (bidFloorAd.getAdType() == 2
                        || bidFloorAd.getAdType() == 4
                        || bidFloorAd.getAdType() == 5))
                || (bidFloorAd.getPlatformId() == 14
                    && (bidFloorAd.getAdType() == 2
                        || bidFloorAd.getAdType() == 4
                        || bidFloorAd.getAdType() == 5))
                || (bidFloorAd.getAdType() == 4 && bidFloorAd.getPlatformId() == 20);
    }

    /**
     * Loads the head of adList and, through the listener, caches the result or moves to the next
     * entry, so one call starts a chain that releases one latch count on its success, skip or
     * end-of-list path. latestEcpm -1 means no hint, -2 and -3 are the fallback cases, other
     * values are the price to beat; notifyFallback marks a group chain from loadAds.
     */
    public final void loadAd(final Context appContext, final List<OptAdInfoInner> adList, double latestEcpm, boolean notifyFallback, boolean retry) {
        // A stopped loader or an empty list ends the chain at once.
        if (adList == null || adList.isEmpty() || !loaded) {
            releaseLatch();
            return;
        }

        OptAdInfoInner head = adList.get(0);
        // Only group chains from loadAds are checked, and only while bit 1 is clear; a cached eCPM
        // at or above the head's weighted eCPM counts as beating it, so a head at 3.0 with cached
        // ads at 5.0 and 3.0 is skipped.
        if (notifyFallback) {
            if (head == null) {
                releaseLatch();
                return;
            } else if (((configBits >> 1) & 1) != 1) {
                // skip this group when two cached ads already beat it
                List<T> cache = getCache().getOrCreateList(placement);
                if (cache.size() >= 2) {
                    int count = 0;
                    for (T t : cache) {
                        if (head.getWeightEcpm() <= t.getEcpm()) {
                            count++;
                            if (count > 1) {
                                releaseLatch();
                                return;
                            }
                        }
                    }
                }
            }
        }

        // A bid whose payload equals "not init" is not loaded; the chain moves to the next ad.
        if (head.getBidInfo() != null && head.getBidInfo().payload != null && head.getBidInfo().payload.equals("not init")) {
            adList.remove(head);
            loadAd(appContext, adList, -1, notifyFallback, retry);
            return;
        }

        // Bit 6 sets a boolean in extras that every wrapper receives through initPlatform.
        if (((configBits >> 6) & 1) == 1) {
            extras.put("arg_transparent_for_admob", true);
        } else {
            extras.put("arg_transparent_for_admob", false);
        }

        // Platform 26 in a bidding group chain gets a fresh bidLatch, released by its price, click
        // or error events and awaited by FloorTask.
        if (head.getPlatformId() == 26) {
            if (isBidding() && notifyFallback) {
                bidLatch = new CountDownLatch(1);
            }
        } else if (head.getPlatformId() == 20) {
            // Platform 20 takes as floor the second cached eCPM when two or more ads are cached,
            // else the first, else 0.
            List<T> cache = getCache().getOrCreateList(placement);
            head.setCpmValueForFloor(cache.size() > 1 ? cache.get(1).getEcpm() : (cache.size() > 0 ? cache.get(0).getEcpm() : 0d));
        } else if (head.getPlatformId() == 4 && isBidding()) {
            // Platform 4 in bidding mode: any latestEcpm above -3 computes a floor, while -3 sets
            // it to 0.
            if (latestEcpm > -3) {
                List<T> cache = getCache().getOrCreateList(placement);
                // prev is the higher of the top cached eCPM and latestEcpm; the floor is 12
                // percent above it below 50, else 10 percent, so cache 40 and hint 30 give 40 ×
                // 1.12 = 44.8.
                double prev = cache.size() > 0 ? cache.get(0).getEcpm() : 0;
                prev = latestEcpm > prev ? latestEcpm : prev;
                double rate = prev < 50 ? 1.12 : 1.1;
                double realFloor = prev * rate;

                boolean isDefault = false;
                // A positive floor yields to the ad's real eCPM from AdEcpmReporter when that is
                // higher, as 50 replaces 44.8, and that value is then used without weighting.
                if (realFloor > 0) {
                    double adRealEcpm = AdEcpmReporter.getInstance().getRealEcpm(head.getAdId());
                    if (adRealEcpm > realFloor) {
                        isDefault = true;
                        realFloor = adRealEcpm;
                    }
                }else{
                    // With no price to start from, the floor is the reporter's floor eCPM for this
                    // ad at 0.75, or at 0.60 when a top ad exists.
                    if (topAds.isEmpty()) {
                        realFloor = AdEcpmReporter.getInstance().getFloorEcpm(0.75, head.getAdId());
                    } else {
                        realFloor = AdEcpmReporter.getInstance().getFloorEcpm(0.60, head.getAdId());
                    }
                }

                // Floors are at least 0.01; any larger floor not taken from the real eCPM is
                // scaled by the ad's dynamic weight when that weight is positive, as 44.8 × 0.9 =
                // 40.32.
                realFloor = realFloor < 0.01 ? 0.01 : realFloor;
                if(realFloor > 0.01 && !isDefault && head.getAdmobDynamicWeight() > 0.0000000001){
                    realFloor = realFloor * head.getAdmobDynamicWeight();
                }
                head.setCpmValueForFloor(realFloor);
            }
            else{
                head.setCpmValueForFloor(0);
            }
        }

        // Copies captured by the listener; startReqTime measures the enquiry time reported on
        // success or error.
        final boolean isRetry = retry;
        final OptAdInfoInner fHead = head;
        final long startReqTime = System.currentTimeMillis();

        final AdWrapper wrapper = createAd(appContext, scene, placement, head);
        // One listener per wrapper; isClick lets onRevenueReported call reportPrice only when no
        // price or click event came first.
        final AdLoadListener loadListener = new AdLoadListener() {
            boolean isClick = false;
            @Override
            public void onAdLoaded(){
                if(callback != null){
                    callback.onLoadStart();
                    callback = null;
                }
            }

            @Override
            public void onRevenueReported(double ecpm) {
                if (ecpm > maxEcpm) {
                    maxEcpm = ecpm;
                }
                if (bidLatch != null) {
                    bidLatch.countDown();
                }
                if (!isClick) {
                    isClick = true;
                    reportPrice();
                }
            }

            @Override
            public void onPriceChanged(double ecpm) {
                if (ecpm > maxEcpm) {
                    maxEcpm = ecpm;
                }
                reportPrice();
                if (bidLatch != null) {
                    bidLatch.countDown();
                }
                isClick = true;
            }

            @Override
            public void onAdClicked() {
                if (bidLatch != null) {
                    bidLatch.countDown();
                }
                reportPrice();
                isClick = true;
            }

            @Override
            public void onAdClosed() {
                getCache().addAd(placement, (T) wrapper);
            }

            @Override
            public void onAdShown(OptAdInfoInner adInfo) {
                if (autoRefresh && loaded && adInfo.getPlatformId() == 20 && adInfo.getAdType() == 4) {
                    MainPoster.getInstance().post(() -> autoLoad(true));
                }
            }

            @Override
            public void onAdFailed(OptAdInfoInner adInfo) {
                if (adInfo != null && autoRefresh && loaded && adInfo.getPlatformId() == 22) {
                    MainPoster.getInstance().post(() -> autoLoad(true));
                }
                if (adInfo != null) {
                    BidResult bidInfo = adInfo.getBidInfo();
                    if (bidInfo != null && bidInfo.bidResponse != null) {
                        if (adList.size() > 1) {
                            BidCallback bidResponse = bidInfo.bidResponse;
                            OptAdInfoInner nextAd = adList.get(1);
                            bidResponse.notifyWin(adInfo);
                        } else {
                            bidInfo.bidResponse.notifyWin(adInfo);
                        }
                        AdEventReporter.reportEnquiryPriceWin(adInfo);
                    } else if (SdkCore.getInstance().isSupportedCode(adInfo.getPlatformId())) {
                        AdEventReporter.reportEnquiryPriceWin(adInfo);
                    }
                }
            }

            // In auto-refresh mode an impression of platform 22, or of platform 20 with ad type 4,
            // starts a new automatic round.
            @Override
            public void onAdImpression(OptAdInfoInner adInfo) {
                if (autoRefresh && loaded && adInfo.getPlatformId() == 22) {
                    MainPoster.getInstance().post(() -> autoLoad(true));
                }
                if (autoRefresh && loaded && adInfo.getPlatformId() == 20 && adInfo.getAdType() == 4) {
                    MainPoster.getInstance().post(() -> autoLoad(true));
                }
            }

            // Success path: records the enquiry time for supported platforms and hands the wrapper
            // to handleAdResult, which caches it and releases the latch.
            @Override
            public void onAdRewarded(OptAdInfoInner adInfo) {
                if (SdkCore.getInstance().isSupportedCode(adInfo.getPlatformId())) {
                    long time = System.currentTimeMillis() - startReqTime;
                    AdEventReporter.reportEnquiryPriceResult(fHead, time, true);
                }

                handleAdResult(BaseAdLoader.this, appContext, adInfo, wrapper, adList, true, notifyFallback, 0, 0, "", isRetry);
            }

            // Failure path: records the enquiry time, tells the bidder it lost to the next entry
            // in adList, or to nothing when it was the last, except on error -2009, then lets
            // handleAdResult advance the chain.
            @Override
            public void onAdError(int error_code, int error_code_platform, String error_msg) {
                if (SdkCore.getInstance().isSupportedCode(fHead.getPlatformId())) {
                    long time = System.currentTimeMillis() - startReqTime;
                    AdEventReporter.reportEnquiryPriceResult(fHead, time, false);
                }

                BidResult bidInfo1 = fHead.getBidInfo();
                if (bidInfo1 != null) {
                    BidCallback bidResponse = bidInfo1.bidResponse;
                    if (bidResponse != null && error_code != -2009) {
                        if (adList.size() > 1) {
                            bidResponse.notifyLoss(fHead, adList.get(1), BidLossParams.AD_LOAD_FAIL);
                        } else {
                            bidResponse.notifyLoss(fHead, null, BidLossParams.AD_LOAD_FAIL);
                        }
                    }
                }

                handleAdResult(BaseAdLoader.this, appContext, fHead, null, adList, false, notifyFallback, error_code, error_code_platform, error_msg, isRetry);
                // A failing platform-26 group ad still releases FloorTask, so it does not wait the
                // full 9 seconds.
                if (fHead.getPlatformId() == 26 && isBidding() && notifyFallback) {
                    if (bidLatch != null) {
                        bidLatch.countDown();
                    }
                }
            }
        };

        // Bid entries carry their bid price into the wrapper before loading; non-bid entries other
        // than platform 4 get theirs in handleResult on success.
        if (head.getBidType() != 0) {
            wrapper.ecpm = head.getWeightEcpm();
        }

        wrapper.loadRequested = retry;
        wrapper.listener = loadListener;
        // Starting the load last means the listener is attached before any event can arrive.
        wrapper.initPlatform(extras);
    }

    /**
     * Applies one load result and decides whether the chain goes on. Success caches the ad and
     * releases one latch count. Failure of an ad still in pendingAds or adList removes it from the
     * lists, then loads the next entry or releases the count when none is left; any exception also
     * releases the count.
     */
    public static void handleAdResult(BaseAdLoader loader, Context appContext, OptAdInfoInner adInfo, AdWrapper wrapper, List<OptAdInfoInner> adList, boolean success, boolean notifyFallback, int errorCode, int subCode, String errorMsg, boolean isRetry) {
        try {
            loader.handleResult(appContext, adInfo, wrapper, success, errorCode, subCode, errorMsg);
            if (success) {
                loader.releaseLatch();
            } else if (loader.pendingAds.contains(adInfo) || adList.contains(adInfo)) {
                synchronized (loader.loadedAds) {
                    loader.loadedAds.remove(adInfo);
                }
                synchronized (loader.pendingAds) {
                    loader.pendingAds.remove(adInfo);
                }
                // In bidding mode a failed platform-4 entry stays in adList, so the floor list
                // keeps it for later floor loads, and the chain ends here.
                if (loader.isBidding()) {
                    if (adInfo.getPlatformId() != 4) {
                        adList.remove(adInfo);
                    }
                } else {
                    adList.remove(adInfo);
                }
                // -2009 failures are kept so fillAds puts them back into loadedAds on the next
                // pass.
                if (errorCode == -2009 && !loader.noFillAds.contains(adInfo)) {
                    loader.noFillAds.add(adInfo);
                }
                if (!adList.isEmpty() && (adInfo.getPlatformId() != 4 || !loader.isBidding())) {
                    loader.loadAd(appContext, adList, -1, notifyFallback, isRetry);
                } else {
                    loader.releaseLatch();
                }
            }
        } catch (Throwable t) {
            loader.releaseLatch();
        }
    }

    /**
     * Groups a cached ad the way prepareAdList groups pending ones: 1001 for a bid ad, the virtual
     * id for a platform-4 ad under bit 2, otherwise the platform id.
     */
    public final int getPriority(T t) {
        OptAdInfoInner optAdInfoInner = t.adInfo;
        int platformId = optAdInfoInner.getPlatformId();
        // bit 2: every platform-4 ad counts as its own group
        int priority = ((configBits >> 2) & 1) == 1 && platformId == 4 && optAdInfoInner.getAdExtraPlatformInfo() != null
                ? optAdInfoInner.getAdExtraPlatformInfo().virtualPlatformId : platformId;
        if (optAdInfoInner.getBidInfo() != null && optAdInfoInner.getBidType() != 0) {
            return 1001;
        }
        return priority;
    }

    /**
     * Splits pendingAds into the lists used for loading and rebuilds the groups; an entry stays
     * out of the groups when a cached ad of the same priority already has at least its weighted
     * eCPM. Pending A (platform 7, 5.0), B (platform 7, 3.0) and C (platform 9, 2.0) with a
     * platform-7 ad cached at 4.0 give groups [A] and [C], and platformCounts holds 7 and 9.
     */
    public final void prepareAdList() {
        if (pendingAds.isEmpty()) {
            return;
        }

        // Best cached eCPM per priority, keyed as getPriority keys it.
        HashMap<Integer, Double> ecpmMap = new HashMap<>();

        List<T> cache = getCache().getOrCreateList(placement);
        synchronized (cache) {
            for (T t : cache) {
                int priority = getPriority(t);
                double ecpm = t.getEcpm();
                if (ecpmMap.containsKey(priority)) {
                    Double aDouble = ecpmMap.get(priority);
                    if (aDouble != null && ecpm > aDouble) {
                        ecpmMap.put(priority, ecpm);
                    }
                } else {
                    ecpmMap.put(priority, ecpm);
                }
            }
        }

        sequence = 2001;
        waterfallGroups.clear();
        platformCounts.clear();
        bidAds.clear();
        loadedAds.clear();
        dynamicFloorAds.clear();
        topAds.clear();

        HashMap<Integer, Integer> waterfallIndex = new HashMap<>();
        int groupId = 0;
        synchronized (pendingAds) {
            for (OptAdInfoInner optAdInfoInner : new ArrayList<>(pendingAds)) {
                if (optAdInfoInner == null) {
                    continue;
                }
                // bidType 1 goes only to the bid request; any other bidType is handled as a
                // waterfall entry.
                int bidType = optAdInfoInner.getBidType();
                if (bidType == 1) {
                    platformCounts.add(1001);
                    bidAds.add(optAdInfoInner);
                } else {
                    int platformId;
                    if (!isBidding()) {
                        loadedAds.add(optAdInfoInner);
                        platformId = optAdInfoInner.getPlatformId();
                        // Under bit 2 each platform-4 entry gets its own virtual id, stored in its
                        // extra platform info so getPriority can read it back.
                        if (((configBits >> 2) & 1) == 1) {
                            if (platformId == 4) {
                                if (optAdInfoInner.getAdExtraPlatformInfo() == null) {
                                    optAdInfoInner.setAdExtraPlatformInfo(new AdExtraPlatformInfo());
                                }
                                optAdInfoInner.getAdExtraPlatformInfo().virtualPlatformId = sequence;
                                platformId = sequence++;
                            }
                        }
                    } else {
                        // Bidding mode keeps platform-4 entries out of loadedAds and loads them as
                        // the dynamic-floor list.
                        platformId = optAdInfoInner.getPlatformId();
                        if (platformId == 4) {
                            optAdInfoInner.setAdmobDynamicFloor(true);
                            dynamicFloorAds.add(optAdInfoInner);
                        } else {
                            loadedAds.add(optAdInfoInner);
                        }
                    }
                    platformCounts.add(platformId);
                    if (ecpmMap.containsKey(platformId)) {
                        Double aDouble = ecpmMap.get(platformId);
                        if (aDouble != null && optAdInfoInner.getWeightEcpm() <= aDouble) {
                            continue;
                        }
                    }
                    // Platform-4 entries in bidding mode are counted but never grouped.
                    if (platformId == 4 && isBidding()) {
                        continue;
                    }
                    // The first entry of each id opens a new group; later ones join it in order.
                    if (!waterfallIndex.containsKey(platformId)) {
                        waterfallIndex.put(platformId, groupId++);
                        List<OptAdInfoInner> group = new ArrayList<>();
                        waterfallGroups.add(group);
                        group.add(optAdInfoInner);
                    } else {
                        Integer gid = waterfallIndex.get(platformId);
                        if (gid != null && gid < waterfallGroups.size()) {
                            waterfallGroups.get(gid).add(optAdInfoInner);
                        }
                    }
                }
            }
            // The last dynamic-floor entry becomes the single top ad when there are two or more.
            if (isBidding() && dynamicFloorAds.size() > 1) {
                topAds.add(dynamicFloorAds.get(dynamicFloorAds.size() - 1));
            }
        }
    }

    /**
     * Answers the price callback and cancels the pending timer. Order: the top cached eCPM or
     * backupEcpm, whichever is higher; else a positive backupEcpm; else maxEcpm times a random
     * factor in [0.85, 0.95), so 10.0 gives 8.5 to 9.5; else onLoadEnd with no price.
     */
    public final void reportPrice() {
        if (cacheTimeoutFuture != null) {
            BackgroundExecutor.cancel(cacheTimeoutFuture);
        }
        // Without a callback only the timer is cancelled.
        if(callback == null)
            return;

        List<T> cache = getCache().getOrCreateList(placement);
        if (cache.size() >= 1) {
            double ecpm = cache.get(0).getEcpm();
            callback.onPriceReady(backupEcpm > ecpm ? backupEcpm : ecpm);
            return;
        }

        if (backupEcpm > 0) {
            callback.onPriceReady(backupEcpm);
            return;
        }

        if (maxEcpm > 0) {
            callback.onPriceReady((maxEcpm * (0.85 + new Random().nextDouble() * 0.1)));
            return;
        }

        callback.onLoadEnd();
    }

    /**
     * Ends a round: tells losing bidders, reports the waterfall duration when still started and
     * closes the round through onLoadFailed. In auto-refresh mode, a round that produced a result
     * but left the cache neither enough nor holding a shared priority is closed and restarted at
     * once with autoLoad(true).
     */
    public final void finishLoad() {
        boolean autoRefresh = false;
        // The local autoRefresh is the restart decision; finished and loading are reset here so
        // the restart's compareAndSet can succeed.
        if (hasResult && this.autoRefresh) {
            if (isEnoughAds()) {
            } else if (hasRemainingPlatform()) {
            } else {
                autoRefresh = true;
                finished.set(true);
                loading.set(false);
            }
        }
        try {
            synchronized (pendingAds) {
                // The first non-null pending entry counts as the winner; each later entry with a
                // bid response is told it lost to it.
                if (!pendingAds.isEmpty()) {
                    OptAdInfoInner success = null;
                    int count = 0;
                    for (OptAdInfoInner adInfo : pendingAds) {
                        if (adInfo == null) {
                            continue;
                        }
                        if (count == 0) {
                            success = adInfo;
                        }
                        if (count > 0) {
                            BidResult bidInfo = adInfo.getBidInfo();
                            if (bidInfo != null) {
                                BidCallback bidResponse = bidInfo.bidResponse;
                                if (bidResponse != null) {
                                    bidResponse.notifyLoss(adInfo, success, BidLossParams.LOST_TO_HIGHER_BIDDER);
                                }
                            }
                        }
                        count++;
                    }
                }
            }
        } catch (Exception e) {

        }

        // Only a started loader reports the round and notifies the listener; a stopped one just
        // clears the flags.
        if (loaded) {
            long cost = System.currentTimeMillis() - lastFillTime;
            AdEventReporter.reportWaterfallRequestResult(cost, hasResult, extraInfo);
            onLoadFailed(true, false);
        } else {
            onLoadFailed(false, false);
        }
        if (autoRefresh) {
            autoLoad(true);
        }
    }

    /**
     * Common end of every round, successful or not: clears the loading state, cancels the
     * watchdog, may post onAdLoadEnd and schedules what runs next. isSendResult says whether to
     * notify at all; forceSendResult reports the cache even when this round loaded nothing.
     */
    public final void onLoadFailed(boolean isSendResult, boolean forceSendResult) {
        try {
            boolean sendResult = hasResult || forceSendResult;
            loading.set(false);
            finished.set(true);
            if (timeoutFuture != null) {
                BackgroundExecutor.cancel(timeoutFuture);
            }

            if (isSendResult) {
                // With a result, the listener gets success with the top cached ad, or failure when
                // the cache is empty by the time the posted task runs.
                if (sendResult) {
                    MainPoster.getInstance().post(() -> {
                        List<T> list = getCache().getOrCreateList(placement);
                        if (listener == null) {
                            return;
                        }
                        if (list.size() != 0) {
                            listener.onAdLoadEnd(OptStatus.STATUS_SUCCESS, list.get(0).ad.optAdInfo, null);
                        } else {
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
                        }
                    });
                } else {
                    MainPoster.getInstance().post(() -> {
                        if (listener != null) {
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
                        }
                    });
                }
            }

            if (loaded) {
                if (expireFuture != null) {
                    BackgroundExecutor.cancel(expireFuture);
                }
                // Auto-refresh mode with no queued retries waits 30 seconds; otherwise one queued
                // retry runs now, so two refused manual calls give two more rounds, one after each
                // round ends.
                if (autoRefresh && retryCount == 0) {
                    expireFuture = BackgroundExecutor.schedule(() -> autoLoad(true), 30, TimeUnit.SECONDS);
                } else {
                    if (retryCount > 0) {
                        retryCount--;
                        if (retryCount < 0) {
                            retryCount = 0;
                        }
                        autoLoad(false);
                    }
                }
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Counts down whatever latch is current; counts past zero have no effect on a CountDownLatch.
     */
    public final void releaseLatch() {
        if (loadLatch != null) {
            loadLatch.countDown();
        }
    }

    // bit 5 of the placement config switches on bidding mode
    public final boolean isBidding() {
        return ((configBits >> 5) & 1) == 1;
    }

    /**
     * Decides whether the cache already holds enough ads, testing rules in order and returning at
     * the first that decides; more than 22 cached ads is always enough. pendingAds is sorted in
     * place here, so callers see its new order afterwards.
     */
    public final boolean isEnoughAds() {
        List<T> cache = getCache().getOrCreateList(placement);
        if (cache.size() > 22) {
            return true;
        }

        double latestBidEcpm = -1;
        double ecpm = -1;
        int cacheBiddingCount = 0;
        boolean noBiddingInfo = true;
        OptAdInfoInner maxBidAd = null;
        synchronized (pendingAds) {
            TryLayerManager.sortByEcpm(pendingAds, isBidding());
            ArrayList<OptAdInfoInner> adList = new ArrayList<>(pendingAds);
            int maxBidPosition = 0;
            // ecpm is the top pending entry's weighted eCPM, -1 when nothing is pending.
            if (!adList.isEmpty()) {
                ecpm = adList.get(0).getWeightEcpm();
            }

            // Finds the first bid entry in the sorted list and its position.
            for (int i = 0; i < adList.size(); i++) {
                OptAdInfoInner adInfo = adList.get(i);
                if (adInfo.getBidType() != 0) {
                    latestBidEcpm = adInfo.getWeightBidEcpm();
                    noBiddingInfo = false;
                    maxBidPosition = i;
                    maxBidAd = adInfo;
                    break;
                }
            }

            // ecpmValue is the best eCPM among cached wrappers with loadRequested set, and
            // cacheBiddingCount is how many there are.
            double ecpmValue = -1;
            for (T t : cache) {
                if (t.loadRequested) {
                    if (t.getEcpm() > ecpmValue) {
                        ecpmValue = t.getEcpm();
                    }
                    cacheBiddingCount++;
                }
            }

            // A pending bid above that eCPM, a leading bid from a non-special platform with fewer
            // than two such cached ads, or no such cached ad at all means not enough.
            if (!noBiddingInfo && latestBidEcpm > -1) {
                if (latestBidEcpm > ecpmValue) {
                    return false;
                }
                if (maxBidPosition == 0 && cacheBiddingCount < 2) {
                    if (!isSpecialPlatform(maxBidAd)) {
                        return false;
                    }
                }
                if (cacheBiddingCount < 1) {
                    return false;
                }
            }
        }

        // bit 3: enough only when the top pending ad is already cached
        if (((configBits >> 3) & 1) == 1) {
            synchronized (cache) {
                if (cache.size() >= 1) {
                    for (T t : cache) {
                        OptAdInfoInner adInfo2 = t.adInfo;
                        if (pendingAds.size() > 0 && pendingAds.get(0).getAdId() != null && pendingAds.get(0).getAdId().equals(adInfo2.getAdId())) {
                            return true;
                        }
                    }
                }
            }

            if (pendingAds.size() > 0) {
                pendingAds.get(0).getAdId();
            }
            return false;
        }

        // Distinct priorities among cached ads, filled below for the final comparison.
        ArraySet<Integer> cachedPriority = new ArraySet<>(0);
        synchronized (cache) {
            // With bit 1 clear, enough when the cache holds the top pending ad together with the
            // second pending ad or a second copy of the top one.
            if (((configBits >> 1) & 1) == 0) {
                if (cache.size() >= 2 && pendingAds.size() >= 2) {
                    boolean isFirstPendingAd = false;
                    boolean isFirstPendingAdInCache = false;
                    for (T t : cache) {
                        OptAdInfoInner adInfo = t.adInfo;
                        if (pendingAds.get(0).getAdId() != null && pendingAds.get(0).getAdId().equals(adInfo.getAdId())) {
                            if (isFirstPendingAd) {
                                isFirstPendingAdInCache = true;
                            }
                            isFirstPendingAd = true;
                        }

                        if (pendingAds.get(1).getAdId() != null && pendingAds.get(1).getAdId().equals(adInfo.getAdId())) {
                            isFirstPendingAdInCache = true;
                        }

                        if (isFirstPendingAd && isFirstPendingAdInCache) {
                            return true;
                        }
                    }
                }
            }

            // Enough once two cached ads are at or above the top pending eCPM, but only while
            // noFillAds is empty.
            int levelInCache = 0;
            for (T t : cache) {
                if (t.getEcpm() >= ecpm) {
                    levelInCache++;
                }
                if (levelInCache >= 2) {
                    if (noFillAds.isEmpty()) {
                        return true;
                    }
                }
                cachedPriority.add(getPriority(t));
            }

            // Enough when every pending entry is on a special platform and at least one ad is
            // cached.
            if (!pendingAds.isEmpty()) {
                boolean allSpecial = true;
                for (OptAdInfoInner adInfo : pendingAds) {
                    if (!isSpecialPlatform(adInfo)) {
                        allSpecial = false;
                        break;
                    }
                }
                if (allSpecial && cache.size() >= 1) {
                    return true;
                }
            }
        }

        int platformNums = this.platformCounts.size();
        int cacheNums = cachedPriority.size();

        // Last rule: the cache covers every pending priority, as cached priorities 7 and 9 against
        // platformCounts 7 and 9; a placement with a single priority is never enough by this rule.
        if (cacheNums >= platformNums) {
            return platformNums >= 2;
        }

        return false;
    }

    /**
     * True once the cache holds two or more platform-4 ads; other platforms are ignored.
     */
    public final boolean hasDuplicateAdmob() {
        List<T> cache = getCache().getOrCreateList(placement);
        ArraySet<Integer> platformIds = new ArraySet<>(0);
        for (T t : cache) {
            int platform = t.adInfo.getPlatformId();
            if (platform != 4) {
                continue;
            }
            if (!platformIds.contains(platform)) {
                platformIds.add(platform);
                continue;
            }
            return true;
        }

        return false;
    }

    /**
     * True when two cached ads with loadRequested unset share a priority from getPriority;
     * wrappers with loadRequested set are not counted.
     */
    public final boolean hasRemainingPlatform() {
        List<T> cache = getCache().getOrCreateList(placement);
        ArraySet<Integer> platformIds = new ArraySet<>(0);
        for (T t : cache) {
            if (t.loadRequested) {
                continue;
            }

            int priority = getPriority(t);
            if (!platformIds.contains(priority)) {
                platformIds.add(priority);
                continue;
            }
            return true;
        }

        return false;
    }

    /**
     * Any one condition forces a rebuild: no waterfall or no-fill entries left, bit 0 set, lists
     * older than expireMillis, a level change, an empty cache, or changed instance ids. All
     * conditions are evaluated, so the level flag and instance ids are updated even when an
     * earlier condition already applies.
     */
    public final boolean needReload(AdPlacementData.AdPlacementRule rule) {
        boolean needReload = false;

        if (loadedAds.isEmpty() && noFillAds.isEmpty()) {
            needReload = true;
        }

        if ((configBits & 1) == 1) {
            needReload = true;
        }

        if (System.currentTimeMillis() - lastLoadTime > expireMillis) {
            needReload = true;
        }

        String placement = this.placement;
        // levelChanged is static on TryLayerManager and is cleared here, so only the loader that
        // reads it first rebuilds for that change.
        if (TryLayerManager.levelChanged) {
            TryLayerManager.levelChanged = false;
            needReload = true;
        }

        List<T> cache = getCache().getOrCreateList(placement);
        if (cache.size() == 0) {
            needReload = true;
        }

        // The stored ids start as an empty string; a rule whose ids are null is stored as an empty
        // string yet compares unequal on each call, so such a rule reloads every time.
        if (instanceIds != null && !instanceIds.equals(rule.getInstanceIds())) {
            needReload = true;

            if (rule.getInstanceIds() == null) {
                instanceIds = "";
            } else {
                instanceIds = rule.getInstanceIds();
            }
        }

        return needReload;
    }

    /**
     * Records one load outcome. Success caches the wrapper, posts onAdLoadFirst for the round's
     * first success and onInstanceLoadEnd for extended listeners, then sets hasResult. Failure
     * posts an instance failure to extended listeners and shows a toast for test-mode platforms.
     * Both paths then remove invalid ads from the cache.
     */
    public final void handleResult(Context appContext, OptAdInfoInner adInfo, T wrapper, boolean isSuccess, int errorCode, int errorCodePlatform, String errorMsg) {
        if (isSuccess) {
            // Non-bid ads other than platform 4 take their weighted eCPM here; bid ads got theirs
            // before loading.
            if (adInfo.getBidType() == 0 && adInfo.getPlatformId() != 4) {
                wrapper.ecpm = adInfo.getWeightEcpm();
            }

            //add result
            {
                getCache().addAd(placement, wrapper);
                // hasResult is set only after this check, so onAdLoadFirst follows the first
                // success of the round.
                if (!hasResult) {
                    OptAdInfo optAdInfo = wrapper.ad.optAdInfo;
                    MainPoster.getInstance().post(() -> {
                        if (listener != null) {
                            listener.onAdLoadFirst(optAdInfo);
                        }
                    });
                }
                if((listener instanceof OptAdLoadExListener)){
                    OptAdInfo optAdInfo = wrapper.ad.optAdInfo;
                    MainPoster.getInstance().post(() -> {
                        if (listener instanceof OptAdLoadExListener) {
                            ((OptAdLoadExListener) listener).onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, optAdInfo, null);
                        }
                    });
                }
                hasResult = true;

                if(firstAd == null) {
                    firstAd = adInfo;
                }
            }
        } else {
            if(listener instanceof OptAdLoadExListener){
                OptAdInfo info = new OptAdInfo();
                info.setValueFromInner(adInfo);
                MainPoster.getInstance().post(new InstanceLoadFailReporter(this, info, errorCode, errorCodePlatform, errorMsg));
            }

            // A platform listed in the global test-mode ids shows its ad type, platform and error
            // message as a long toast.
            GlobalConfig globalConfig = AdConfigManager.getInstance().getGlobalConfig();
            if (globalConfig != null && globalConfig.getTestModeAdnId() != null) {
                if (globalConfig.getTestModeAdnId().contains(adInfo.getPlatformId())) {
                    String unitId = "type:" + adInfo.getAdType() + " platform:" + adInfo.getPlatformId() + " error:" + errorMsg;
                    Toast.makeText(appContext, unitId, Toast.LENGTH_LONG).show();
                }
            }
        }

        getCache().removeInvalidAds();
    }

    /**
     * Stores a price callback and restarts a 9-second timer; reportPrice answers early if an ad
     * reports a price or click first, cancelling the timer then.
     */
    public final void onEvent(PlacementLoadCallback callback){
        this.callback = callback;
        if (cacheTimeoutFuture != null) {
            BackgroundExecutor.cancel(cacheTimeoutFuture);
        }
        cacheTimeoutFuture = BackgroundExecutor.schedule(this::reportPrice, 9, TimeUnit.SECONDS);
    }
}
