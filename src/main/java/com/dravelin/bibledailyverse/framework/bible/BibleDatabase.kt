package com.dravelin.bibledailyverse.framework.bible

import androidx.room.RoomDatabase
import bible.dao.BibleDao

/**
 * The Bible text, file "bible{language suffix}.db", opened by changeBibleDB().
 */
abstract class BibleDatabase : RoomDatabase() {
    abstract fun bibleDao(): BibleDao

    companion object {
        val lock = Any()

        @JvmField
        @Volatile
        var instance: BibleDatabase? = null

        fun getInstance(): BibleDatabase = instance!!
    }
}
