/*
 * Adds a ResourceEntity table keyed by type and language; IF NOT EXISTS makes the step a no-op on
 * a database that already has the table.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class ResourceEntityMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SQLiteConnection) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ResourceEntity` (`type` TEXT NOT NULL, `language` TEXT NOT NULL, `currentVersion` INTEGER NOT NULL, `remoteVersion` INTEGER NOT NULL, `remoteUrl` TEXT NOT NULL, PRIMARY KEY(`type`, `language`))"
        )
    }
}
