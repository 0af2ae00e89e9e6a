/*
 * Each invoke builds a new DAO over db. Type 0 creates a DailyAmenDaoImpl.
 */
package app.database;

import com.dravelin.bibledailyverse.bible.db.DefDB_Impl;

import kotlin.jvm.functions.Function0;

import app.amen.DailyAmenDaoImpl;
import app.bible.dao.BibleHistoryDaoImpl;

public final class DefDbSupplierD implements Function0 {
    public final int type;
    public final DefDB_Impl db;

    public DefDbSupplierD(DefDB_Impl db, int type) {
        this.type = type;
        this.db = db;
    }

    @Override
    public final Object invoke() {
        switch (type) {

            case  0:
                return new DailyAmenDaoImpl(db);


            // Any other type, including a negative one, creates a BibleHistoryDaoImpl.
            default:
                return new BibleHistoryDaoImpl(db);


        }
    }
}
