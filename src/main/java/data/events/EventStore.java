/*
 * Queue of JSON events on top of EventDbHelper: each insert stores the element's text tagged with
 * the current version, and reads return the row count or the five most recent rows. Records
 * returned by queryRecent carry their row ids, so passing them to deleteByIds removes exactly
 * those rows. Helper and version must be set before use; failures are swallowed or logged, not
 * thrown.
 */
package data.events;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventStore {
    /**
     * Used as the column list so the query returns one row holding the row count.
     */
    public static final String[] COUNT_COLUMNS = new String[]{"count(*)"};
    public static final String[] COLUMNS = new String[]{"_id", "event", "version"};

    /**
     * Stored with every inserted event; queryRecent sorts on it first.
     */
    public int version;
    public EventDbHelper helper;

    /**
     * Returns false only if toString throws, e.g. for a null element; a failed database insert is
     * swallowed by the inner catch and still yields true.
     */
    public final boolean insert(final JsonElement jsonElement) {
        boolean ret = false;
        String jsonStr = null;
        try {
            jsonStr = jsonElement.toString();
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    ContentValues cv = null;
                    if (jsonStr != null) {
                        cv = new ContentValues(2);
                        cv.put("event", jsonStr);
                        cv.put("version", version);
                    }
                    helper.insertEvent(cv);
                } catch (Throwable ignore) {
                }
            }
            ret = true;
        } catch (Throwable td) {
            td.printStackTrace();
        }
        return ret;
    }

    /**
     * Builds one IN clause from the ids, e.g. records with ids 3, 7 and 9 give "_id IN (3,7,9)";
     * records with empty ids are skipped.
     */
    public final void deleteByIds(final ArrayList<EventRecord> eventRecords) {
        if (eventRecords != null) {
            int size = eventRecords.size();
            if (size > 0) {
                // A null list or an empty one reaches no delete at all.
                ArrayList<String> idArrays = new ArrayList(size);

                for (int i = 0; i < eventRecords.size(); ++i) {
                    EventRecord eventRecord = eventRecords.get(i);
                    if (!TextUtils.isEmpty(eventRecord.id)) {
                        idArrays.add(eventRecord.id);
                    }
                }

                try {
                    StringBuilder strBuilder = new StringBuilder(256);
                    strBuilder.append("_id");
                    strBuilder.append(" IN (");

                    for (int i = 0; i < idArrays.size(); ++i) {
                        if (i > 0) {
                            strBuilder.append(",");
                        }
                        strBuilder.append(idArrays.get(i));
                    }

                    strBuilder.append(")");
                    // Ids are concatenated straight into the SQL, which works because they come
                    // from the integer _id column.
                    this.helper.deleteWhere(strBuilder.toString());
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * Returns 0 when the cursor is null, empty, or the query throws; exceptions are logged under
     * tag "a".
     */
    public final int count() {
        try {
            Cursor cursor = this.helper.queryEvents(null, null, COUNT_COLUMNS);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int cntIndex = cursor.getInt(cursor.getColumnIndex("count(*)"));
                        return cntIndex;
                    }
                } finally {
                    // The cursor is closed on every path, including the early return of the count.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("a", "queryTotalCnt: " + e);
        }

        return 0;
    }

    @NonNull
    public final List<EventRecord> queryRecent() {
        try {
            // At most five rows, highest version first and, within a version, the newest id first.
            Cursor cursor = helper.queryEvents("version DESC, _id DESC", String.valueOf(5), COLUMNS);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        ArrayList<EventRecord> listTmp = new ArrayList();
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            EventRecord eventRecordTmp = new EventRecord();
                            eventRecordTmp.id = cursor.getString(cursor.getColumnIndex("_id"));
                            eventRecordTmp.event = cursor.getString(cursor.getColumnIndex("event"));
                            eventRecordTmp.version = cursor.getInt(cursor.getColumnIndex("version"));
                            listTmp.add(eventRecordTmp);
                            cursor.moveToNext();
                        }
                        return listTmp;
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Throwable th) {
        }
        // Reached on a null or empty cursor or any failure; the shared empty list is immutable, so
        // callers must not add to it.
        return Collections.emptyList();
    }
}
