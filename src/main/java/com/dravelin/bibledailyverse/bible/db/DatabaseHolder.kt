package com.dravelin.bibledailyverse.bible.db

import androidx.room.Room
import com.dravelin.bibledailyverse.base.Ktx

object DatabaseHolder {
    // Builds the shared "db_def" database once, under the class lock.
    val instanceLazy = lazy {
        synchronized(DefDB.lock) {
            if (DefDB.instance == null) {
                DefDB.instance = Room.databaseBuilder(Ktx.app, DefDB::class.java, "db_def").build()
            }
            DefDB.instance!!
        }
    }

    val instance: DefDB
        get() = instanceLazy.value
}
