/*
 * Moves a version-3 schema to version 4 by dropping four old tables and creating four
 * replacements, with each statement run in order on the given connection.
 */
package com.dravelin.bibledailyverse.bible.db

import androidx.sqlite.driver.SupportSQLiteConnection
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration3To4(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // DROP TABLE has no IF EXISTS here, so the step fails unless all four old tables are
        // present, which a valid version-3 schema provides.
        connection.execSQL("DROP TABLE `DailyVerseData`")
        connection.execSQL("DROP TABLE `GospelPsalmData`")
        connection.execSQL("DROP TABLE `PlanNumEntity`")
        connection.execSQL("DROP TABLE `ResourceEntity`")
        // These definitions must match what Room expects for version 4. DevotionReadEntity and
        // ImgCacheEntity are keyed by id, while GospelPsalmData2 and DailyVerseData2 use date plus
        // type, which allows one row per date and type.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DevotionReadEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GospelPsalmData2` (`date` TEXT NOT NULL, `type` TEXT NOT NULL, `imageId` TEXT, `gospelResId` TEXT, PRIMARY KEY(`date`, `type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DailyVerseData2` (`date` TEXT NOT NULL, `type` TEXT NOT NULL, `imageId` TEXT, `dailyVerseId` TEXT, PRIMARY KEY(`date`, `type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ImgCacheEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `hash` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `used` INTEGER NOT NULL, `cached` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        if (connection is SupportSQLiteConnection) {
            val db = connection.db

        }
    }
}
