package app.database

import migration.SchemaMigration
import sqlite.DbConnection
import sqlite.SqlStatements

class ResourceEntityMigration(startVersion: Int, endVersion: Int) : SchemaMigration(startVersion, endVersion) {
    override fun migrate(db: DbConnection) {
        // IF NOT EXISTS leaves an existing table untouched, whatever its columns. The composite
        // key allows one row per type and language pair.
        SqlStatements.execSql(
            db,
            "CREATE TABLE IF NOT EXISTS `ResourceEntity` (`type` TEXT NOT NULL, `language` TEXT NOT NULL, `currentVersion` INTEGER NOT NULL, `remoteVersion` INTEGER NOT NULL, `remoteUrl` TEXT NOT NULL, PRIMARY KEY(`type`, `language`))"
        )
    }
}
