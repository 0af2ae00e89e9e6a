/*
 * Supplies Room's concrete BibleDatabase. It gives Room the open delegate and an invalidation
 * tracker over the two tables kjv_verse and kjv_book, and it declares no type converters and no
 * auto-migrations. The DAO is built lazily against this instance, so every bibleDao() call on one
 * database returns the same BibleDaoImpl.
 */
package com.dravelin.bibledailyverse.framework.bible

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import bible.dao.BibleDao
import bible.dao.BibleDaoImpl
import bible.dao.BibleDatabaseOpenDelegate
import kotlin.reflect.KClass

class BibleDatabase_Impl : BibleDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
     * DAO.
     */
    private val bibleDao: Lazy<BibleDao> = lazy { BibleDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = BibleDatabaseOpenDelegate(this)

    /**
     * Only these two tables are tracked, so changes to them are what Room reports to its
     * observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "kjv_verse", "kjv_book")

    override fun clearAllTables() {
        super.performClear(false, "kjv_verse", "kjv_book")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>(BibleDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    /** Called by BibleDatabaseOpenDelegate; the tracker's setup is protected in RoomDatabase. */
    fun onOpenConnection(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun bibleDao(): BibleDao = bibleDao.value
}
