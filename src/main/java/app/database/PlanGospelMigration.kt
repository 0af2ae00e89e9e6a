package app.database

import migration.SchemaMigration
import sqlite.DbConnection
import sqlite.SqlStatements

class PlanGospelMigration(startVersion: Int, endVersion: Int) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: DbConnection) {
        // SQLite refuses to add a NOT NULL column without a default. DEFAULT 0 fills the existing
        // rows, and the schema check for PlanEntity expects that same "0".
        SqlStatements.execSql(
            db,
            """
             ALTER TABLE `PlanEntity` ADD COLUMN `lastEnterTime` INTEGER NOT NULL DEFAULT 0
        """.trimIndent()
        )
        SqlStatements.execSql(
            db,
            """
             ALTER TABLE `PlanEntity` ADD COLUMN `lastFinishTime` INTEGER NOT NULL DEFAULT 0
        """.trimIndent()
        )
        // SQLite cannot change a primary key in place, so the table is rebuilt: create the new
        // table, copy the rows, drop the old one, then rename. The order matters.
        SqlStatements.execSql(
            db,
            """
               CREATE TABLE IF NOT EXISTS `_new_GospelPsalmData` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`date`, `type`))
        """.trimIndent()
        )
        // This must run before the drop. Old rows that share a date and type break the new key and
        // abort the copy.
        SqlStatements.execSql(
            db,
            """
              INSERT INTO `_new_GospelPsalmData` (`id`,`date`,`type`,`imageUrl`) SELECT `id`,`date`,`type`,`imageUrl` FROM `GospelPsalmData`
        """.trimIndent()
        )
        SqlStatements.execSql(
            db,
            """
              DROP TABLE `GospelPsalmData`
        """.trimIndent()
        )
        // This can only run once the old name is free.
        SqlStatements.execSql(
            db,
            """
              ALTER TABLE `_new_GospelPsalmData` RENAME TO `GospelPsalmData`
        """.trimIndent()
        )

    }
}
