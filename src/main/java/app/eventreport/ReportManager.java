/*
 * Keeps analytics events in an EventStore and sends them in batches through a shared singleton.
 * handleSendResult inserts new events and calls reportEvents once enough rows are stored and 5 s
 * have passed. reportEvents checks registration and consent, takes the sending flag, loads a batch
 * and hands it to ConfigReporter. The end of each batch runs on the single-thread executor and
 * either deletes the sent rows or retries through scheduleReport. cachedBatch, sending, retryCount
 * and retryFuture are shared by these paths and by the network callback.
 */
package app.eventreport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics2.BaseEvent;
import analytics2.EventConfig;
import app.random.RandomSource;
import app.device.AppInfo;
import app.event.ConfigReporter;
import app.event.InstallReporter;
import common.AdLogger;
import app.account.AccountAuthActivity;
import data.events.EventDbHelper;
import data.events.EventRecord;
import data.events.EventStore;
import network.ConsentChecker;

/**
 * 事件上报管理类: 缓存事件, 按批次上报, 失败时延迟重试.
 */
public final class ReportManager {
    /**
     * Latest scheduled report; the network callback reports at once only when this is null or
     * done.
     */
    public ScheduledFuture retryFuture;
    /**
     * One thread runs both scheduled reports and the end of each batch, so they never run at the same time.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final EventStore eventStore = new EventStore();
    public int retryCount = 0;
    /**
     * Acquired by reportEvents with a CAS. Every early exit clears it; after a batch is handed to
     * request.send it stays set until the end of the batch (sendBatch) releases it.
     */
    public final AtomicBoolean sending = new AtomicBoolean(false);
    /**
     * A non-empty cached batch is reused by loadBatch until new inserts or a successful send clear
     * it.
     */
    public volatile EventBatch cachedBatch = null; // 内存缓存，避免重复 DB 遍历
    /**
     * Wall-clock time of the last report started by handleSendResult, used to keep its 5 s
     * spacing.
     */
    public long lastReportTime = 0;

    public static final ReportManager instance = new ReportManager();

    public static boolean initialized = false;

    public NetworkAvailabilityCallback networkCallback;

    /**
     * Schedules reportEvents(context, -3) on the executor after delayMs. A pending schedule is
     * cancelled first without interrupting one that is already running, so the latest delay
     * replaces the earlier one.
     */
    public void scheduleReport(final Context context, int delayMs) {
        Future previous = retryFuture;
        if (previous != null) {
            previous.isDone();
        }

        // 取消已有调度
        if (retryFuture != null && !retryFuture.isDone()) {
            retryFuture.cancel(false);
        }

        retryFuture = executor.schedule(() -> {
            reportEvents(context, -3);
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Opens the event store, whose new rows carry this app version, and sends the stored events
     * again whenever the network comes back. Runs once, on the report executor.
     */
    public void loadCachedEvents(Context context) {
        eventStore.version = AppInfo.getVersionCode(context);
        eventStore.helper = new EventDbHelper(context, "events.db", null, 1);
        try {
            // If registering the network callback fails, the failure is ignored and the store
            // fields stay set.
            networkCallback = new NetworkAvailabilityCallback(this, context);
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);
        } catch (Throwable ignored) {
        }
    }

    public EventBatch loadBatch() {
        // 优先使用内存缓存，避免重复 DB 查询
        if (cachedBatch != null && cachedBatch.events.size() > 0) {
            return cachedBatch;
        }

        EventBatch batch = null;
        try {
            // Only records whose version matches the first record's are kept. For example,
            // versions 12, 12, 11, 12 give a batch of category 12 with three events, and the 11
            // waits for a later batch.
            List<EventRecord> records = eventStore.queryRecent();
            // 只取与第一条记录同一分组的事件
            if (!records.isEmpty()) {
                int firstId = records.get(0).version;
                batch = new EventBatch(firstId);
                for (EventRecord record : records) {
                    if (record != null) {
                        if (record.version == batch.category) {
                            batch.events.add(record);
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            batch = null;
        }

        // An empty query leaves batch null and a failure resets it to null. Only a non-empty batch
        // is cached, so in every other case the next call queries the store again.
        if (batch != null && batch.events.size() > 0) {
            cachedBatch = batch;
        }
        return batch;
    }

    public void sendBatch(Context context, final EventBatch batch, final boolean isStopTask) {
        // Every early return clears sending, so the next reportEvents can run.
        if (batch == null || batch.events.size() == 0) {
            sending.set(false);
            return;
        }

        context = AppInfo.getAppContext(context);
        if (context == null) {
            sending.set(false);
            return;
        }

        try {
            // StateTask's report branch, written here (StateTask also holds a media-session task):
            // a sent batch is deleted and the next one scheduled; a failed one is retried at most
            // 3 times, each after a random 1 to 6 s.
            final Context appContext = context;
            executor.submit(() -> {
                try {
                    // isStopTask marks a batch that was sent; only then are the cache cleared and
                    // its rows deleted.
                    if (isStopTask) {
                        cachedBatch = null;
                        eventStore.deleteByIds(batch.events);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    // The flag is released before any new report is scheduled, so that report's
                    // compareAndSet can succeed.
                    sending.set(false);
                }
                if (isStopTask) {
                    if ((cachedBatch != null ? cachedBatch.events.size() : 0) > 0 || eventStore.count() > 0) {
                        // nextInt(5000) gives 0 to 4999, so the next report waits 1000 to 5999 ms.
                        scheduleReport(appContext, RandomSource.random.nextInt(5000) + 1000);
                    }
                } else if (retryCount < 3) {
                    retryCount++;
                    scheduleReport(appContext, RandomSource.random.nextInt(5000) + 1000);
                }
            });
        } catch (Throwable ignored) {
            sending.set(false);
        }
    }

    public void reportEvents(final Context context, final int maxEvents) {
        boolean registerInFlight = InstallReporter.registerInFlight;
        // Nothing is sent until a registration time has been saved.
        if (AccountAuthActivity.getLong("event_register_time", 0L) == 0) {
            if (AdLogger.debugEnabled) {
                Log.e("ReportTag", "reportEvents: register not report!");
            }
            return;
        }

        // 判断隐私协议是否已接受
        if (!ConsentChecker.isConsentGiven(context)) {
            return;
        }

        EventBatch batch;
        try {
            // CAS 取锁（防止并发冲突）
            if (!sending.compareAndSet(false, true)) {
                return; // 已有发送在进行中
            }

            batch = loadBatch();
            if (batch == null) {
                sending.set(false);
                return;
            }
        } catch (Throwable ignored) {
            sending.set(false); // 释放锁
            return;
        }

        ArrayList events = batch.events;
        try {
            // A negative maxEvents sends any non-empty batch, and the callers here pass -3 and -2.
            // A positive value needs that many events: maxEvents 10 with 4 events releases the
            // flag and sends nothing.
            if (maxEvents <= -1 || events.size() >= maxEvents) {
                if (events.size() == 0) { // 没有待发送事件
                    sending.set(false);
                    return;
                }
                int category = batch.category;
                ConfigReporter request = new ConfigReporter();
                request.configs = batch;
                request.debugVersionCode = category;
                request.send(context);
                return;
            }
        } catch (Throwable ignored) {
            sending.set(false);
            return;
        }

        // 事件数量不足, 释放锁
        sending.set(false);
    }

    public void handleSendResult(Context c, JsonElement response, int i, BaseEvent event) {
        // 逐条入库, 全部成功才算成功
        boolean insertSuccess;
        try {
            // A JsonArray is stored element by element, and every element is tried even after one
            // fails; any other element is stored as a single row.
            if (response instanceof JsonArray) {
                insertSuccess = true;
                for (JsonElement element : (JsonArray) response) {
                    if (!eventStore.insert(element)) {
                        insertSuccess = false;
                    }
                }
            } else {
                insertSuccess = eventStore.insert(response);
            }
        } catch (Throwable ignored) {
            insertSuccess = false;
        }

        if (event != null) {
            try {
                // The callback learns whether every insert succeeded, and any exception it throws
                // is ignored.
                event.handleSuccess(c, insertSuccess);
            } catch (Throwable ignored) {
            }
        }

        // Dropping the cache makes the next loadBatch query the store again, so the new rows are
        // seen.
        cachedBatch = null;
        // New events reset the retry budget used at the end of a batch.
        retryCount = 0;

        int count = eventStore.count();
        EventConfig config = EventConfig.INSTANCE;
        // The threshold is never below 2: i = 5 needs 5 stored rows, while i = 0 or 1 needs 2.
        if (count >= Math.max(2, i)) { // 判断最小数量是否满足
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastReportTime >= 5000) { // 两次上报至少间隔 5 秒
                lastReportTime = currentTimeMillis; // 更新上报时间
                // 执行上报逻辑
                reportEvents(AppInfo.getAppContext(c), -2);
            }
        }
    }
}
