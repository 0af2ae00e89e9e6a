/*
 * Each override calls the framework method and stores its result, so isDatabaseOpen reports on
 * whichever database was fetched last.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * An SQLite helper that keeps the database it last opened in {@link #database}.
 */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public BaseDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        database = super.getWritableDatabase();
        return database;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        database = super.getReadableDatabase();
        return database;
    }

    public boolean isDatabaseOpen() {
        // False before either getter has been called, and after the stored database has been
        // closed.
        return database != null && database.isOpen();
    }
}
