package app.database;

import com.dravelin.bibledailyverse.bible.db.DefDB_Impl;

import kotlin.jvm.functions.Function0;

import app.bible.dao.BibleBookmarkDaoImpl;
import app.bible.dao.BibleProgressDaoImpl;

/**
 * Builds a DAO over db. Type 0 yields a BibleBookmarkDaoImpl and any other value a BibleProgressDaoImpl.
 * Every invoke creates a new instance.
 */
public final class DefDbSupplierC implements Function0 {
    public final int type;
    public final DefDB_Impl db;

    public DefDbSupplierC(DefDB_Impl db, int type) {
        this.type = type;
        this.db = db;
    }

    @Override
    public final Object invoke() {
        switch (type) {

            case  0:
                return new BibleBookmarkDaoImpl(db);


            default:
                return new BibleProgressDaoImpl(db);


        }
    }
}
