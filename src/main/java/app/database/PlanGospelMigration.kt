/*
 * Moves the database one schema step forward: PlanEntity rows gain two integer time columns filled
 * with 0, and GospelPsalmData is rebuilt so that date and type together form its primary key.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PlanGospelMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SQLiteConnection) {
        // DEFAULT 0 must stay, because the schema check expects the default "0" on both new
        // columns.
        db.execSQL("""
             ALTER TABLE `PlanEntity` ADD COLUMN `lastEnterTime` INTEGER NOT NULL DEFAULT 0
        """.trimIndent()
        )
        db.execSQL("""
             ALTER TABLE `PlanEntity` ADD COLUMN `lastFinishTime` INTEGER NOT NULL DEFAULT 0
        """.trimIndent()
        )
        // SQLite cannot change a primary key in place, so the rows are copied into a new table
        // that then takes the old name; two old rows sharing a date and type would collide on the
        // new key and fail the copy.
        db.execSQL("""
               CREATE TABLE IF NOT EXISTS `_new_GospelPsalmData` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`date`, `type`))
        """.trimIndent()
        )
        db.execSQL("""
              INSERT INTO `_new_GospelPsalmData` (`id`,`date`,`type`,`imageUrl`) SELECT `id`,`date`,`type`,`imageUrl` FROM `GospelPsalmData`
        """.trimIndent()
        )
        db.execSQL("""
              DROP TABLE `GospelPsalmData`
        """.trimIndent()
        )
        db.execSQL("""
              ALTER TABLE `_new_GospelPsalmData` RENAME TO `GospelPsalmData`
        """.trimIndent()
        )

    }
}
