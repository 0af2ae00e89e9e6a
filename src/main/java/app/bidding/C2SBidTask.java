/*
 * Runs the client-side bids for one auction on a background thread. run keeps each type-2
 * candidate whose adapter has a bid config and initializes its platform. On init success it starts
 * executeC2SBid and posts a 10-second TimeoutTask on the main looper. Each timeout records a flag
 * for its instance in bidFlags. Once the number of flags equals pendingCount, the compare-and-set
 * on finished lets one path deliver bidResults to the C2SBidCompletion. timeoutTasks keeps each
 * instance's task so a fired task can remove its own callback and map entry.
 */
package app.bidding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;

import ad.relay.AdapterCache;
import ads.config.PlatformConfigHolder;
import adcallback.InitCallback;
import adcallback.InitError;
import sdk.core.SdkCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class C2SBidTask implements Runnable {

    // ---------- shared state - guarded by finished ----------
    // Per instanceId bid results
    public final LongSparseArray<BidResult> bidResults = new LongSparseArray<>();
    /**
     * Holds one entry per instance that has an outcome, with false meaning timed out. Completion
     * compares this map's size with pendingCount.
     */
    public final ConcurrentHashMap<Long,Boolean> bidFlags = new ConcurrentHashMap<>();

    // Per instance timeout tasks
    public final ConcurrentHashMap<Long, TimeoutTask> timeoutTasks = new ConcurrentHashMap<>();

    // Total count = candidate bidder count
    public int pendingCount = 0;

    /**
     * Acts both as the monitor that TimeoutTask locks on and as a one-shot latch, so bidResults is
     * delivered at most once through the timeout path.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);

    // ---------- main-thread handler ----------
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ---------- input ----------
    public final String placementKey;
    public final ArrayList infos;
    public final C2SBidCompletion listener;

    public C2SBidTask(String placementKey,
                      ArrayList infos,
                      C2SBidCompletion listener) {
        this.placementKey = placementKey;
        this.infos = infos;
        this.listener  = listener;
    }

    @Override
    public final void run() {
        if (infos == null || infos.isEmpty()) {
            if (listener != null) listener.deliverResults(null);
            return;
        }

        // Candidates are kept in a HashMap keyed by the info object, so iteration order need not
        // match input order and a repeated info object collapses to one entry.
        HashMap<OptAdInfoInner, BaseBidConfig> candidates = new HashMap<>();
        for (int i = 0; i < infos.size(); i++) {
            OptAdInfoInner info = (OptAdInfoInner) infos.get(i);
            if (info.getBidType() != 2) continue;
            BaseActualAdAdapter adapter = AdapterCache.getAdapter(info.getPlatformId());
            if (adapter == null) continue;
            BaseBidConfig bid = adapter.getBaseBidConfig();
            if (bid == null) continue;
            candidates.put(info, bid);
        }

        // pendingCount is the number of surviving candidates. For example, four type-2 infos where
        // one adapter has no bid config give 3.
        final int total = candidates.size();
        pendingCount = total;
        // With no runnable candidate, the phase reports null at once, so the C2S done flag is
        // still set.
        if (total == 0) {
            if (listener != null) listener.deliverResults(null);
            return;
        }

        Iterator<Map.Entry<OptAdInfoInner, BaseBidConfig>> it =
                candidates.entrySet().iterator();
        while (it.hasNext()) {
            final Map.Entry<OptAdInfoInner, BaseBidConfig> entry = it.next();
            final OptAdInfoInner info   = entry.getKey();
            final BaseBidConfig bidConfig = entry.getValue();
            // Each candidate's platform is initialized first. Bidding and the timeout for that
            // candidate start only in the success callback.
            final int platformId = info.getPlatformId();

            // init the ad platform, then run its client-side bid
            PlatformConfigHolder.getInstance().getAdPlatform(platformId).init(new InitCallback() {
                @Override
                public final void onInitSuccess(int code) {
                    System.currentTimeMillis();
                    Context appContext = SdkCore.getInstance().getAppContext();
                    bidConfig.executeC2SBid(
                            appContext,
                            placementKey,
                            info,
                            new C2SBidResultCallback()
                    );

                    // 10s timeout guard per instance
                    TimeoutTask timeoutTask = timeoutTasks.get(info.getInstanceId());
                    // An existing timeout task for the instance id is reused, so two candidates
                    // with the same instance id share one task and one map entry.
                    if (timeoutTask == null) {
                        timeoutTask = new TimeoutTask(info);
                        timeoutTasks.put(info.getInstanceId(), timeoutTask);
                    }
                    // The timeout is posted to the main looper 10000 ms after the bid starts, so
                    // TimeoutTask runs on the main thread.
                    mainHandler.postDelayed(timeoutTask, 10000L);
                }

                @Override
                public final void onInitFailure(int errorCode, @NonNull InitError error) {
                    // An init failure reports null results straight to the completion without
                    // touching finished, bidFlags or pendingCount.
                    if (listener != null) {
                        listener.deliverResults(null);
                    }
                }
            });
        }
    }

    public final class TimeoutTask implements Runnable {
        public final OptAdInfoInner info;

        public TimeoutTask(OptAdInfoInner info) {
            this.info = info;
        }

        @Override
        public final void run() {
            // Locking finished serializes concurrent timeouts, so the flag insert, the size check
            // and the compare-and-set see one consistent count.
            synchronized (finished) {
                // flagged as timed out
                bidFlags.put(this.info.getInstanceId(), false);

                // After the task removes its map entry and any pending posting of itself, a later
                // run for the same instance finds no task to remove.
                TimeoutTask task = timeoutTasks.get(this.info.getInstanceId());
                if (task != null) {
                    // 1) remove tasks on the main loop
                    mainHandler.removeCallbacks(task);
                    // 2) remove consumed tasks from map
                    timeoutTasks.remove(this.info.getInstanceId());
                }

                // 所有候选 bidder 都有了结果标记时，只回调一次
                boolean done = (pendingCount == bidFlags.size());

                // For example, with pendingCount 3, the third distinct instance to time out brings
                // bidFlags to size 3 and triggers delivery. The compare-and-set then blocks any
                // second delivery.
                if (done) {
                    if (finished.compareAndSet(false, true)) {
                        if (listener != null) {
                            listener.deliverResults(bidResults);
                        }
                    }
                }
            }
        }
    }
}
