/*
 * Each invoke returns a new DAO over db. Type 0 creates a DailyVerseDaoImpl.
 */
package app.database;

import com.dravelin.bibledailyverse.bible.db.DefDB_Impl;
import com.dravelin.bibledailyverse.module.mood.MoodDao_Impl;

import kotlin.jvm.functions.Function0;

import app.amen.DailyVerseDaoImpl;

public final class DefDbSupplierE implements Function0 {
    public final int type;
    public final DefDB_Impl db;

    public DefDbSupplierE(DefDB_Impl db, int type) {
        this.type = type;
        this.db = db;
    }

    @Override
    public final Object invoke() {
        switch (type) {

            case  0:
                return new DailyVerseDaoImpl(db);


            // Every non-zero type, negatives included, creates a MoodDao_Impl.
            default:
                return new MoodDao_Impl(db);


        }
    }
}
