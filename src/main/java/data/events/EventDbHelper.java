/*
 * SQLite helper for a single events table with an auto-increment id, an integer version and the
 * event text. It keeps the last database it opened, and every data method opens it again, then
 * checks isOpen and does nothing (or returns null) if that handle is closed.
 */
package data.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDbHelper extends SQLiteOpenHelper {
    /**
     * Set by each getReadableDatabase or getWritableDatabase call; isOpen and close both use this
     * cached handle.
     */
    public SQLiteDatabase database;

    public EventDbHelper(Context context, final String name, final SQLiteDatabase.CursorFactory cursorFactory, final int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase)
    {
        String sql = "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT,version INTEGER,event TEXT)";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(
            final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion)
    {
    }

    @Override
    public final SQLiteDatabase getReadableDatabase()
    {
        database = super.getReadableDatabase();
        return database;
    }

    @Override
    public final SQLiteDatabase getWritableDatabase()
    {
        database = super.getWritableDatabase();
        return database;
    }

    @Override
    public final synchronized void close()
    {
        // Only the cached handle is closed, and only when it is still open, so calling close
        // before any open or twice is a no-op.
        if (isOpen()) {
            database.close();
        }
    }

    public final void deleteWhere(String where)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        if (!isOpen()) return;
        // The delete runs inside a transaction that is ended in the finally block.
        db.beginTransaction();
        try {
            db.delete("events", where, null);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    public final void insertEvent(ContentValues contentValues)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        if (!isOpen()) return;
        // insertOrThrow raises SQLException on failure instead of returning -1.
        db.insertOrThrow("events", null, contentValues);
    }

    public final Cursor queryEvents(String orderBy, String limit, String[] columns)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Callers must handle a null cursor when the database could not be opened.
        if (!isOpen()) return null;

        // No selection is given, so every row qualifies; orderBy and limit are raw SQL fragments
        // from the caller.
        return db.query("events", columns, null, null, null, null, orderBy, limit);
    }

    public final boolean isOpen() {
        return (database != null) && (database.isOpen());
    }

}
