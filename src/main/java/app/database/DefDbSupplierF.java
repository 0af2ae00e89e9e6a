/*
 * Each invoke creates a new DAO over db. Type 0 gives a GospelPsalmDaoImpl.
 */
package app.database;

import com.dravelin.bibledailyverse.bible.db.DefDB_Impl;

import kotlin.jvm.functions.Function0;

import app.amen.GospelPsalmDaoImpl;
import app.plan.dao.PlanDaoImpl;

public final class DefDbSupplierF implements Function0 {
    public final int type;
    public final DefDB_Impl db;

    public DefDbSupplierF(DefDB_Impl db, int type) {
        this.type = type;
        this.db = db;
    }

    @Override
    public final Object invoke() {
        switch (type) {

            case  0:
                return new GospelPsalmDaoImpl(db);


            // Any non-zero type, negatives included, gives a PlanDaoImpl.
            default:
                return new PlanDaoImpl(db);


        }
    }
}
