/*
 * Abstract Room database that also implements four provider interfaces; its companion holds the
 * lock and the volatile singleton slot that the database holder fills once.
 */
package com.dravelin.bibledailyverse.bible.db

import androidx.room.RoomDatabase
import app.amen.AmenHost
import app.bible.ReaderSettingsProvider
import app.core.DataSourceProvider
import app.plan.res.PlanRepositoryProvider

abstract class DefDB : RoomDatabase(),
    ReaderSettingsProvider,
    PlanRepositoryProvider,
    AmenHost,
    DataSourceProvider {
    companion object {
        val lock = Any()

        @Volatile
        var instance: DefDB? = null
    }

    class Placeholder

}
