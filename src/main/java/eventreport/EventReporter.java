/*
 * Queues event JSON and uploads it in signed batches. Events wait in pendingEvents, which mirrors
 * the SQLite events table. Up to batchSize of them move into uploadingEvents, and the uploading
 * flag allows only one batch in flight at a time. onUploadResult and onUploadFailed settle an
 * upload and then release the flag or retry. Single "register" events sent alone bypass the batch
 * state. init must run first so the database exists; it also schedules EventTrimTask, which merges
 * stored events with in-memory ones and caps the queue at maxSize.
 */
package eventreport;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ads.config.InitCallback;
import ads.config.ReportResponseCallback;
import ads2.AdRequestSigner;
import reporting.EventUploader;
import sdk.core.SdkCore;
import com.jalvator.ads.admanager.log.AdLog;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventReporter {

    /**
     * The cap on pendingEvents after a trim; the oldest non-register events beyond it are deleted.
     */
    public final int maxSize = 3000;
    /**
     * Time of the last upload attempt in milliseconds. flushEvents waits 120 s from it while fewer
     * than batchSize events are pending.
     */
    public long lastUploadTime = 0L;
    public final ConcurrentLinkedQueue<EventRecord> pendingEvents = new ConcurrentLinkedQueue();
    /**
     * The batch currently being sent. A failure keeps it intact, so the next send tops it up to
     * batchSize instead of rebuilding it.
     */
    public final ConcurrentLinkedQueue<EventRecord> uploadingEvents = new ConcurrentLinkedQueue();

    /**
     * Uploads happen only while this is non-null; here it is only null-checked and is never
     * called.
     */
    public InitCallback listener;
    public EventsDatabase database;

    public int batchSize = 5;
    /**
     * True while a batch is in flight; compareAndSet both checks and claims it.
     */
    public final AtomicBoolean uploading = new AtomicBoolean(false);

    /**
     * Deletes the rows of the given events. A null or empty queue, or a database not yet set by
     * init, makes this a no-op.
     */
    public final void deleteEvents(ConcurrentLinkedQueue reportEvents) {
        if (reportEvents != null && !reportEvents.isEmpty()) {
            try {
                if (this.database != null) {
                    this.database.deleteEvents(reportEvents);
                }
            } catch (Throwable e) {
                // Delete failures are ignored.
            }

        }
    }

    /**
     * Opens the shared EventsDatabase once and ensures the events table exists, then schedules
     * EventTrimTask to load stored events. Every call schedules another trim, even when the
     * database is already set.
     */
    public final void init(Context context) {
        if (this.database == null) {
            EventsDatabase eventsDatabase;
            // Locking the class keeps two threads from each creating an EventsDatabase.
            synchronized (EventsDatabase.class) {
                if (EventsDatabase.instance == null) {
                    EventsDatabase.instance = new EventsDatabase(context, "eventsReport.db", null, 1);
                }
                eventsDatabase = EventsDatabase.instance;
            }
            try {
                eventsDatabase.getWritableDatabase();
                eventsDatabase.database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT,event)");
            } catch (Exception e) {
                // Table creation failures are ignored.
            }
            this.database = eventsDatabase;
        }
        EventTrimTask trimTask = new EventTrimTask();
        ReportExecutor.executor.execute(trimTask);
    }

    /**
     * A lone register event sent outside the batch goes back into pendingEvents for the next
     * flush. Any other failure only releases the uploading flag and keeps uploadingEvents for a
     * retry.
     */
    public final void onUploadFailed(ConcurrentLinkedQueue<EventRecord> uploadEvents, Exception e) {
        // ConcurrentLinkedQueue does not override equals, so this is an identity check that
        // separates a one-element side queue from uploadingEvents itself.
        if (uploadEvents != null && uploadEvents.size() == 1 && !uploadEvents.equals(uploadingEvents)) {
            Iterator<EventRecord> iterator = uploadEvents.iterator();
            if (iterator.hasNext()) {
                EventRecord event = iterator.next();
                if (event != null && event.event.contains("register")) {
                    pendingEvents.addAll(uploadEvents);
                    return;
                }
            }
        }

        uploading.set(false);
        Objects.toString(e);
    }

    /**
     * After a lone register upload, only that row is deleted. Otherwise the batch's rows are
     * deleted, the batch is cleared and the flag is released. Both paths then call flushEvents to
     * send what remains.
     */
    public final void onUploadResult(ConcurrentLinkedQueue<EventRecord> uploadEvents) {
        ConcurrentLinkedQueue uploadingEvents = this.uploadingEvents;
        if (uploadEvents != null && uploadEvents.size() == 1 && !uploadEvents.equals(uploadingEvents)) {
            Iterator<EventRecord> iterator = uploadEvents.iterator();
            if (iterator.hasNext()) {
                EventRecord event = iterator.next();
                if (event != null && event.event.contains("register")) {
                    deleteEvents(uploadEvents);
                    flushEvents();
                    return;
                }
            }
        }

        deleteEvents(uploadingEvents);
        uploadingEvents.clear();
        uploading.set(false);
        flushEvents();
    }

    /**
     * Sends the next batch once batchSize events are pending or 120 s have passed since the last
     * attempt. For example, with batchSize 5 and 3 events pending, a call 60 s after the last
     * upload returns at once, while a call at 130 s sends those 3.
     */
    public final void flushEvents() {
        AtomicBoolean uploading = this.uploading;
        ConcurrentLinkedQueue<EventRecord> pendingEvents = this.pendingEvents;
        int size = pendingEvents.size();
        int batchSize = this.batchSize;
        boolean isReady;
        if (size < batchSize) {
            if (System.currentTimeMillis() - this.lastUploadTime < 120000L) {
                return;
            }
        }

        isReady = false;
        if (this.listener != null) {
            isReady = NetworkUtils.isConnected();
        }

        if (isReady) {
            try {
                // The call ends if there is nothing to send or if another batch already holds the
                // flag.
                if ((pendingEvents.isEmpty() && this.uploadingEvents.isEmpty()) || !uploading.compareAndSet(false, true)) {
                    return;
                }

                ConcurrentLinkedQueue<EventRecord> localUploadingEvents = this.uploadingEvents;
                // The batch is topped up rather than rebuilt: with 2 failed events still in
                // uploadingEvents and batchSize 5, only 3 are taken from pendingEvents.
                int diff = batchSize - localUploadingEvents.size();
                int i;
                if (diff > 0) {
                    Iterator<EventRecord> iterator = pendingEvents.iterator();

                    for (i = 0; i < diff && iterator.hasNext(); ++i) {
                        EventRecord record = iterator.next();
                        localUploadingEvents.add(record);
                    }
                }

                // The time is recorded before sending, so a failed upload also restarts the 120 s
                // wait.
                this.lastUploadTime = System.currentTimeMillis();
                // A false result means no request was made, so the flag is freed at once.
                if (localUploadingEvents.isEmpty() || !upload(localUploadingEvents)) {
                    uploading.set(false);
                    return;
                }

                // Events leave pendingEvents only after upload has accepted them; they stay in
                // uploadingEvents until the result is handled.
                pendingEvents.removeAll(localUploadingEvents);
                String tag = "uploadEvents #### remove reportEvents, left events: " + pendingEvents.size();
                if (AdLog.isShowDLog()) {
                    Log.e("report", tag);
                    return;
                }
            } catch (Exception e) {
                uploading.set(false);
                e.getMessage();
                return;
            }

        }
    }

    /**
     * Builds a JSON array from the events' texts, signs it and posts it to the SDK's event URL
     * with a callback tied to this queue. Returns true once the request is handed off. Returns
     * false when no listener is set or when signing or posting throws. Texts that are empty, fail
     * to parse or are not JSON objects are skipped, so a payload can hold fewer entries than the
     * queue.
     */
    public final boolean upload(ConcurrentLinkedQueue<EventRecord> events) throws Exception {
        if (this.listener != null) {
            JsonArray payload = new JsonArray();
            String requestBody;

            try {
                for (EventRecord eventObj : events) {
                    if (eventObj != null) {
                        String evStr = eventObj.event;
                        if (!TextUtils.isEmpty(evStr)) {
                            JsonElement element;
                            try {
                                element = JsonParser.parseString(evStr);
                            } catch (RuntimeException parseError) {
                                continue;
                            }
                            // A non-object entry is left out of the payload.
                            if (!(element instanceof JsonObject)) {
                                continue;
                            }
                            payload.add((JsonObject) element);
                        }
                    }
                }

                requestBody = new AdRequestSigner().buildSignedRequest(payload);
                SdkCore sdk = SdkCore.getInstance();
                String adEventUrl = sdk.adEventUrl;
                // The callback receives the same queue object that was sent.
                ReportResponseCallback callback = new ReportResponseCallback(this, events);
                EventUploader.postEvents(requestBody, adEventUrl, callback);
            } catch (Exception e) {
                requestBody = null;
            }

            if (requestBody != null) {
                return true;
            }
        }

        return false;
    }


    /**
     * Holds the process-wide instance, which is created when this holder class is first used.
     */
    public static final class EventReporterHolder {

        public static final EventReporter instance = new EventReporter();
    }

    /**
     * Rebuilds pendingEvents with stored events first and in-memory events after them, then trims
     * the queue to maxSize and deletes the dropped rows. It holds the reporter's lock, as
     * EventRegisterTask and ReportTask do.
     */
    public final class EventTrimTask implements Runnable {
        @Override
        public final void run() {
            EventsDatabase eventsDatabase = EventReporter.this.database;
            if (eventsDatabase != null) {
                synchronized(EventReporter.this) {
                    ArrayList dbEvents = EventReporter.this.database.loadEvents();
                    // In-memory events are copied before the clear so they can be appended after
                    // the stored ones.
                    ConcurrentLinkedQueue memoryEvents = new ConcurrentLinkedQueue(EventReporter.this.pendingEvents);
                    EventReporter.this.pendingEvents.clear();
                    EventReporter.this.pendingEvents.addAll(dbEvents);
                    EventReporter.this.pendingEvents.addAll(memoryEvents);
                    if (EventReporter.this.pendingEvents.size() > maxSize) {
                        // Example: 3010 pending events give a diff of 10, so ten non-register
                        // events are polled from the head and deleted. A register event polled
                        // along the way leaves the queue, but its row remains.
                        int diff = EventReporter.this.pendingEvents.size() - maxSize;
                        ConcurrentLinkedQueue deleteEvents = new ConcurrentLinkedQueue();
                        int i = 0;

                        // Drop the oldest events beyond the limit, keeping "register" events out of the delete list.
                        while (!EventReporter.this.pendingEvents.isEmpty() && i < diff) {
                            EventRecord event = EventReporter.this.pendingEvents.poll();
                            if (event == null || !event.event.contains("register")) {
                                deleteEvents.add(event);
                                ++i;
                            }
                        }
                        EventReporter.this.deleteEvents(deleteEvents);
                        deleteEvents.clear();
                    }

                }
            }
        }
    }
}
