/*
 * Stores the SQLite data behind EventReporter. Each event's JSON is one row in the events table,
 * keyed by an autoincrement _id. Saves, deletes and loads are synchronized on the helper, so they
 * run one at a time. Failures are logged through AdLog and become -1, a no-op or a partial list
 * instead of being thrown.
 */
package eventreport;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.jalvator.ads.admanager.log.AdLog;

import storage.BaseDatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class EventsDatabase extends BaseDatabaseHelper {

    /**
     * The shared instance, created under a class lock in EventReporter.init.
     */
    public static EventsDatabase instance;

    public EventsDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Returns the new row id, or -1 when event is null, the database is not open or the insert
     * throws.
     */
    public final synchronized long saveEvent(String event) {
        long id = -1;
        if (event != null) {
            try {
                getWritableDatabase();
                if (isDatabaseOpen()) {
                    ContentValues cv = new ContentValues(4);
                    cv.put("event", event);
                    id = database.insert("events", null, cv);
                }
            } catch (Throwable e) {
                AdLog.e("Exception while saving events: ", String.valueOf(e));
            }
        }
        return id;
    }

    /**
     * Deletes all the given events in one transaction. A row is matched by _id when the id is
     * non-zero and by its text otherwise. Because endTransaction runs in finally without a
     * successful mark, a failure partway through rolls back every delete in the call.
     */
    public final synchronized void deleteEvents(ConcurrentLinkedQueue<EventRecord> reportEvents) {
        boolean transactionStarted = false;
        try {
            reportEvents.size();
            getWritableDatabase();
            if (isDatabaseOpen()) {
                database.beginTransaction();
                transactionStarted = true;
                Iterator<EventRecord> iterator = reportEvents.iterator();

                while (iterator.hasNext()) {
                    EventRecord event = iterator.next();
                    if (event != null) {
                        long id = event.id;
                        if (id != 0L) {
                            database.delete("events", "_id=?", new String[]{String.valueOf(id)});
                        } else {
                            // Matching by text removes every row with exactly this text,
                            // duplicates included.
                            database.delete("events", "event=?", new String[]{event.event});
                        }
                    }
                }

                database.setTransactionSuccessful();
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AdLog.e("Exception while clear events: ", String.valueOf(e));
            return;
        } finally {
            if (transactionStarted) {
                database.endTransaction();
            }

        }

    }

    /**
     * Reads every row into EventRecords in query order and skips empty texts. Returns an empty
     * list when the database is not open, and the rows read so far if reading throws.
     */
    public final synchronized ArrayList<EventRecord> loadEvents() {
        ArrayList<EventRecord> reportEvents = new ArrayList();
        Cursor cursor = null;

        try {
            getReadableDatabase();
            if (!isDatabaseOpen()) {
                return reportEvents;
            }
            if (AdLog.isShowDLog()) {
                Log.e("report", "loadEvents start...");
            }
            cursor = this.database.query("events", null,
                    null,
                    null,
                    null, null, null);
            if (cursor.getCount() > 0) {
                if (AdLog.isShowDLog()) {
                    Log.e("report", "cursor.getCount() > 0");
                }
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    String event = cursor.getString(cursor.getColumnIndex("event"));
                    if (!TextUtils.isEmpty(event)) {
                        long id = cursor.getLong(cursor.getColumnIndex("_id"));
                        reportEvents.add(new EventRecord(id, event));
                    }
                }
                cursor.close();
            }
        } catch (Throwable e) {
            AdLog.e("Exception while loading events: ", String.valueOf(e));
        } finally {
            // This closes the cursor when an exception skipped the close inside the try.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        reportEvents.size();
        return reportEvents;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Only keeps the handle here; the events table is created by EventReporter.init.
        this.database = db;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade discards all stored events; EventReporter.init creates the table again.
        db.execSQL("DROP TABLE IF EXISTS events");
        this.database = db;
    }
}
