/*
 * Describes the schema that Room expects for version 1 of the database: how to create and drop the
 * kjv_verse and kjv_book tables, and how to check that an existing file matches them. On creation,
 * the tables are made and the identity hash is stored in room_master_table. On each open,
 * onValidateSchema reads the live table layout and compares it with the expected TableInfo,
 * stopping at the first table that differs. The open and post-migration hooks hand the connection
 * back to the database object and clear FTS sync triggers.
 */
package bible.dao

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase_Impl

/**
 * The first argument is schema version 1. The identity hash passed here must equal the one written
 * into room_master_table in createAllTables.
 */
internal class BibleDatabaseOpenDelegate(
    private val database: BibleDatabase_Impl
) : RoomOpenDelegate(1, identityHash = "317b06a7d49e12e48a8208881951432f", legacyIdentityHash = "e6c6e8bd839bc44ab6be9da9f454e3f4") {

    override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS lets this run against a file that already holds these tables without
        // failing. id is the only key of kjv_verse.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `kjv_verse` (`id` INTEGER NOT NULL, `bookNumber` INTEGER NOT NULL, `chapterNumber` INTEGER NOT NULL, `verseNumber` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `kjv_book` (`bookNumber` INTEGER NOT NULL, `bookName` TEXT NOT NULL, PRIMARY KEY(`bookNumber`))")
        // room_master_table records the identity hash under the fixed row id 42. INSERT OR REPLACE
        // overwrites any earlier hash held in that row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '317b06a7d49e12e48a8208881951432f')")
    }

    /**
     * Only the two data tables are dropped; room_master_table is left in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `kjv_verse`")
        connection.execSQL("DROP TABLE IF EXISTS `kjv_book`")
    }

    /**
     * No extra work runs after table creation.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Forwards every opened connection to the database object's own open handling.
        database.onOpenConnection(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        // After a migration, any FTS sync triggers are dropped from the connection.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Builds the expected column map for each table and compares it with TableInfo.read on the
     * live connection. Equality covers the columns, foreign keys and indices.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsKjvVerse: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition is the column's position in the key: 1 for the sole key column, 0 for columns
        // outside it.
        _columnsKjvVerse.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsKjvVerse.put("bookNumber", TableInfo.Column(name = "bookNumber", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsKjvVerse.put("chapterNumber", TableInfo.Column(name = "chapterNumber", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsKjvVerse.put("verseNumber", TableInfo.Column(name = "verseNumber", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsKjvVerse.put("content", TableInfo.Column(name = "content", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKjvVerse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesKjvVerse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoKjvVerse: TableInfo = TableInfo("kjv_verse", columns = _columnsKjvVerse, foreignKeys = _foreignKeysKjvVerse, indices = _indicesKjvVerse)
        // TableInfo.read inspects the table as it exists in the opened file.
        val _existingKjvVerse: TableInfo = TableInfo.read(connection, "kjv_verse")
        // A kjv_verse mismatch returns at once, so kjv_book is not checked in that case. The
        // message lists the expected layout and then the found layout.
        if (!_infoKjvVerse.equals(_existingKjvVerse)) {
            return RoomOpenDelegate.ValidationResult(
                isValid = false,
                expectedFoundMsg = """
                    kjv_verse(com.dravelin.bibledailyverse.framework.bible.BibleVerse).
                     Expected:
                    """.trimIndent() + "\n" +
                    "$_infoKjvVerse" + "\n" + " Found:" + "\n" + "$_existingKjvVerse",
            )
        }
        // kjv_book expects two columns, with bookNumber as its only key column, position 1.
        val _columnsKjvBook: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsKjvBook.put("bookNumber", TableInfo.Column(name = "bookNumber", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsKjvBook.put("bookName", TableInfo.Column(name = "bookName", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKjvBook: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesKjvBook: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoKjvBook: TableInfo = TableInfo("kjv_book", columns = _columnsKjvBook, foreignKeys = _foreignKeysKjvBook, indices = _indicesKjvBook)
        val _existingKjvBook: TableInfo = TableInfo.read(connection, "kjv_book")
        if (!_infoKjvBook.equals(_existingKjvBook)) {
            return RoomOpenDelegate.ValidationResult(
                isValid = false,
                expectedFoundMsg = """
                    kjv_book(com.dravelin.bibledailyverse.framework.bible.BibleBook).
                     Expected:
                    """.trimIndent() + "\n" +
                    "$_infoKjvBook" + "\n" + " Found:" + "\n" + "$_existingKjvBook",
            )
        }
        // Reached only when both tables match.
        return RoomOpenDelegate.ValidationResult(
            isValid = true,
            expectedFoundMsg = null,
        )
    }
}
