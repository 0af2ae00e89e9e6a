/*
 * Describes the version 4 schema to Room's open process: it creates every table on a new database,
 * drops them for a destructive reset, and after migrations checks each table on disk against the
 * expected columns. onPostMigrate removes full-text sync triggers, and onOpen passes each
 * connection to the object held in the database field. createAllTables, dropAllTables and
 * onValidateSchema each cover the same 13 entity tables and must be changed together, since a
 * column written one way in CREATE and another way in the check fails validation. The identity
 * hash written to room_master_table must equal the first hash passed to the constructor.
 */
package app.database

import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The 4 is the schema version this delegate describes, and the first hash string is the identity
 * hash that createAllTables writes, so both change together whenever the schema does.
 */
class SchemaOpenCallback(val database: DefDB_Impl) :
    RoomOpenDelegate(4, "62438d781195c046c30259db281dd29c", "2d2bb2e5b4965cd23d09ca642275df45") {
    /**
     * IF NOT EXISTS leaves a table that is already present untouched, so these statements never
     * alter existing columns; each one must yield exactly the names, types, nullability, keys and
     * defaults that onValidateSchema expects.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BibleBookmarkEntity` (`verseId` INTEGER NOT NULL, `endVerseId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`verseId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BibleHighlightEntity` (`verseId` INTEGER NOT NULL, `colorType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`verseId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BibleNoteEntity` (`verseId` INTEGER NOT NULL, `endVerseId` INTEGER NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`verseId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BibleHistoryEntity` (`verseId` INTEGER NOT NULL, `endVerseId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`verseId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BibleReadProgressEntity` (`bookNumber` INTEGER NOT NULL, `chapterNumber` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`bookNumber`, `chapterNumber`))")
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows; the check below still sees
        // id simply as INTEGER key column 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MoodEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationTime` INTEGER NOT NULL, `mood` TEXT NOT NULL)")
        // The two DEFAULT 0 clauses match what PlanGospelMigration adds and the "0" defaults
        // checked in onValidateSchema, so fresh and migrated databases end up with the same
        // PlanEntity layout.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlanEntity` (`id` TEXT NOT NULL, `allDay` INTEGER NOT NULL, `finishData` TEXT NOT NULL, `alarm` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `lastEnterTime` INTEGER NOT NULL DEFAULT 0, `lastFinishTime` INTEGER NOT NULL DEFAULT 0, `alarmOn` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DevotionReadEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DailyAmen` (`time` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`time`, `type`))")
        // imageId and gospelResId carry no NOT NULL, so rows may leave them empty; the check below
        // expects notNull false for both.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GospelPsalmData2` (`date` TEXT NOT NULL, `type` TEXT NOT NULL, `imageId` TEXT, `gospelResId` TEXT, PRIMARY KEY(`date`, `type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DailyVerseData2` (`date` TEXT NOT NULL, `type` TEXT NOT NULL, `imageId` TEXT, `dailyVerseId` TEXT, PRIMARY KEY(`date`, `type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryEntity` (`content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`content`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ImgCacheEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `hash` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `used` INTEGER NOT NULL, `cached` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table holds the identity hash under a fixed id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the row with id 42 rather than adding another, so running
        // createAllTables again still leaves exactly one stored hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62438d781195c046c30259db281dd29c')")
    }

    /**
     * Drops each entity table but keeps room_master_table, whose row the next createAllTables
     * rewrites; a table added above without a matching line here would survive a destructive reset
     * with its old rows, because CREATE IF NOT EXISTS would then skip it.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `BibleBookmarkEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `BibleHighlightEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `BibleNoteEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `BibleHistoryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `BibleReadProgressEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `MoodEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlanEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `DevotionReadEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `DailyAmen`")
        connection.execSQL("DROP TABLE IF EXISTS `GospelPsalmData2`")
        connection.execSQL("DROP TABLE IF EXISTS `DailyVerseData2`")
        connection.execSQL("DROP TABLE IF EXISTS `SearchHistoryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ImgCacheEntity`")
    }

    /**
     * No further work is needed once the tables exist.
     */
    override fun onCreate(connection: SQLiteConnection) {

    }

    /**
     * Every opened connection goes to the database's onOpenConnection, so the work done there
     * happens on each open, not only after creation or migration.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.onOpenConnection(connection)
    }

    /**
     * Nothing has to run before migrations start.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {

    }

    /**
     * Drops Room's full-text-search content sync triggers once migrations have run; no full-text
     * table is declared in this schema.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Builds the expected TableInfo for each of the 13 tables in turn and compares it with what
     * TableInfo.read finds on the connection; the first mismatch returns false with a message
     * showing both versions, and the result is true only when all 13 match.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The map is keyed by column name; the trailing 1 in each Column marks it as described by
        // an entity rather than read from the database.
        val rankedItemToType = mutableMapOf<String, TableInfo.Column>()
        // Each entry gives the name, the type, whether NOT NULL is set, the column's place in the
        // primary key (0 means it is not a key column) and the default value (null when there is
        // none).
        rankedItemToType.put(
            "verseId",
            TableInfo.Column("verseId", "INTEGER", true, 1, null, 1)
        )
        rankedItemToType.put(
            "endVerseId",
            TableInfo.Column("endVerseId", "INTEGER", true, 0, null, 1)
        )
        rankedItemToType.put(
            "timestamp",
            TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)
        )
        // No foreign keys or indices are declared, so both sets stay empty; an index on the table
        // on disk would then make the two descriptions differ.
        val _foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
        val _indices = mutableSetOf<TableInfo.Index>()
        val _info = TableInfo("BibleBookmarkEntity", rankedItemToType, _foreignKeys, _indices)
        // TableInfo.read queries the live table's columns, foreign keys and indices; a missing
        // table comes back with no columns and fails the comparison.
        val _existing = TableInfo.read(connection, "BibleBookmarkEntity")
        // Columns are compared by name, type affinity, NOT NULL and key position, plus the default
        // where one is expected, so column order on disk does not matter but an extra or missing
        // column does.
        if (!_info.equals(_existing)) return RoomOpenDelegate.ValidationResult(
            false,
            "BibleBookmarkEntity(com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing
        )
        val rankedItemToType_1 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_1.put(
            "verseId",
            TableInfo.Column("verseId", "INTEGER", true, 1, null, 1)
        )
        rankedItemToType_1.put(
            "colorType",
            TableInfo.Column("colorType", "TEXT", true, 0, null, 1)
        )
        rankedItemToType_1.put(
            "timestamp",
            TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)
        )
        val _foreignKeys_1 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_1 = mutableSetOf<TableInfo.Index>()
        val _info_1 = TableInfo("BibleHighlightEntity", rankedItemToType_1, _foreignKeys_1, _indices_1)
        val _existing_1 = TableInfo.read(connection, "BibleHighlightEntity")
        if (!_info_1.equals(_existing_1)) return RoomOpenDelegate.ValidationResult(
            false,
            "BibleHighlightEntity(com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity).\n Expected:\n" + _info_1 + "\n Found:\n" + _existing_1
        )
        val rankedItemToType_2 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_2.put(
            "verseId",
            TableInfo.Column("verseId", "INTEGER", true, 1, null, 1)
        )
        rankedItemToType_2.put(
            "endVerseId",
            TableInfo.Column("endVerseId", "INTEGER", true, 0, null, 1)
        )
        rankedItemToType_2.put(
            "content",
            TableInfo.Column("content", "TEXT", true, 0, null, 1)
        )
        rankedItemToType_2.put(
            "timestamp",
            TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)
        )
        val _foreignKeys_2 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_2 = mutableSetOf<TableInfo.Index>()
        val _info_2 = TableInfo("BibleNoteEntity", rankedItemToType_2, _foreignKeys_2, _indices_2)
        val _existing_2 = TableInfo.read(connection, "BibleNoteEntity")
        if (!_info_2.equals(_existing_2)) return RoomOpenDelegate.ValidationResult(
            false,
            "BibleNoteEntity(com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity).\n Expected:\n" + _info_2 + "\n Found:\n" + _existing_2
        )
        val rankedItemToType_3 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_3.put(
            "verseId",
            TableInfo.Column("verseId", "INTEGER", true, 1, null, 1)
        )
        rankedItemToType_3.put(
            "endVerseId",
            TableInfo.Column("endVerseId", "INTEGER", true, 0, null, 1)
        )
        rankedItemToType_3.put(
            "timestamp",
            TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)
        )
        val _foreignKeys_3 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_3 = mutableSetOf<TableInfo.Index>()
        val _info_3 = TableInfo("BibleHistoryEntity", rankedItemToType_3, _foreignKeys_3, _indices_3)
        val _existing_3 = TableInfo.read(connection, "BibleHistoryEntity")
        if (!_info_3.equals(_existing_3)) return RoomOpenDelegate.ValidationResult(
            false,
            "BibleHistoryEntity(com.dravelin.bibledailyverse.module.bible.db.BibleHistoryEntity).\n Expected:\n" + _info_3 + "\n Found:\n" + _existing_3
        )
        // bookNumber gets key position 1 and chapterNumber position 2, matching PRIMARY
        // KEY(bookNumber, chapterNumber); reversing the order in the CREATE statement would swap
        // these numbers and fail the check.
        val rankedItemToType_4 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_4.put(
            "bookNumber",
            TableInfo.Column("bookNumber", "INTEGER", true, 1, null, 1)
        )
        rankedItemToType_4.put(
            "chapterNumber",
            TableInfo.Column("chapterNumber", "INTEGER", true, 2, null, 1)
        )
        rankedItemToType_4.put(
            "timestamp",
            TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)
        )
        val _foreignKeys_4 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_4 = mutableSetOf<TableInfo.Index>()
        val _info_4 = TableInfo("BibleReadProgressEntity", rankedItemToType_4, _foreignKeys_4, _indices_4)
        val _existing_4 = TableInfo.read(connection, "BibleReadProgressEntity")
        if (!_info_4.equals(_existing_4)) return RoomOpenDelegate.ValidationResult(
            false,
            "BibleReadProgressEntity(com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity).\n Expected:\n" + _info_4 + "\n Found:\n" + _existing_4
        )
        // id is checked only as INTEGER key column 1; the AUTOINCREMENT in its CREATE statement is
        // not part of what is compared.
        val rankedItemToType_5 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_5.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        rankedItemToType_5.put(
            "creationTime",
            TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1)
        )
        rankedItemToType_5.put("mood", TableInfo.Column("mood", "TEXT", true, 0, null, 1))
        val _foreignKeys_5 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_5 = mutableSetOf<TableInfo.Index>()
        val _info_5 = TableInfo("MoodEntity", rankedItemToType_5, _foreignKeys_5, _indices_5)
        val _existing_5 = TableInfo.read(connection, "MoodEntity")
        if (!_info_5.equals(_existing_5)) return RoomOpenDelegate.ValidationResult(
            false,
            "MoodEntity(com.dravelin.bibledailyverse.module.mood.MoodEntity).\n Expected:\n" + _info_5 + "\n Found:\n" + _existing_5
        )
        // Eight columns are expected, one per column in the CREATE statement, so a PlanEntity
        // table lacking either migration-added time column fails here.
        val rankedItemToType_6 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_6.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        rankedItemToType_6.put(
            "allDay",
            TableInfo.Column("allDay", "INTEGER", true, 0, null, 1)
        )
        rankedItemToType_6.put(
            "finishData",
            TableInfo.Column("finishData", "TEXT", true, 0, null, 1)
        )
        rankedItemToType_6.put(
            "alarm",
            TableInfo.Column("alarm", "INTEGER", true, 0, null, 1)
        )
        rankedItemToType_6.put(
            "timestamp",
            TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)
        )
        // These two are the only columns in the whole check with an expected default, the string
        // "0" that SQLite reports for DEFAULT 0; a table that has the column but not its default
        // fails the match.
        rankedItemToType_6.put(
            "lastEnterTime",
            TableInfo.Column("lastEnterTime", "INTEGER", true, 0, "0", 1)
        )
        rankedItemToType_6.put(
            "lastFinishTime",
            TableInfo.Column("lastFinishTime", "INTEGER", true, 0, "0", 1)
        )
        rankedItemToType_6.put(
            "alarmOn",
            TableInfo.Column("alarmOn", "INTEGER", true, 0, null, 1)
        )
        val _foreignKeys_6 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_6 = mutableSetOf<TableInfo.Index>()
        val _info_6 = TableInfo("PlanEntity", rankedItemToType_6, _foreignKeys_6, _indices_6)
        val _existing_6 = TableInfo.read(connection, "PlanEntity")
        if (!_info_6.equals(_existing_6)) return RoomOpenDelegate.ValidationResult(
            false,
            "PlanEntity(com.dravelin.bibledailyverse.plan.db.PlanEntity).\n Expected:\n" + _info_6 + "\n Found:\n" + _existing_6
        )
        val rankedItemToType_7 = mutableMapOf<String, TableInfo.Column>()
        // The key is id alone and type is an ordinary column, so two rows can never share an id,
        // even with different types.
        rankedItemToType_7.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        rankedItemToType_7.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        rankedItemToType_7.put(
            "timestamp",
            TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)
        )
        val _foreignKeys_7 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_7 = mutableSetOf<TableInfo.Index>()
        val _info_7 = TableInfo("DevotionReadEntity", rankedItemToType_7, _foreignKeys_7, _indices_7)
        val _existing_7 = TableInfo.read(connection, "DevotionReadEntity")
        if (!_info_7.equals(_existing_7)) return RoomOpenDelegate.ValidationResult(
            false,
            "DevotionReadEntity(com.dravelin.bibledailyverse.module.me.db.DevotionReadEntity).\n Expected:\n" + _info_7 + "\n Found:\n" + _existing_7
        )
        // Both columns form the key, time at position 1 and type at 2, so a given time can appear
        // once for each type.
        val rankedItemToType_8 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_8.put("time", TableInfo.Column("time", "INTEGER", true, 1, null, 1))
        rankedItemToType_8.put("type", TableInfo.Column("type", "TEXT", true, 2, null, 1))
        val _foreignKeys_8 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_8 = mutableSetOf<TableInfo.Index>()
        val _info_8 = TableInfo("DailyAmen", rankedItemToType_8, _foreignKeys_8, _indices_8)
        val _existing_8 = TableInfo.read(connection, "DailyAmen")
        if (!_info_8.equals(_existing_8)) return RoomOpenDelegate.ValidationResult(
            false,
            "DailyAmen(com.dravelin.bibledailyverse.module.amen.DailyAmen).\n Expected:\n" + _info_8 + "\n Found:\n" + _existing_8
        )
        val rankedItemToType_9 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_9.put("date", TableInfo.Column("date", "TEXT", true, 1, null, 1))
        rankedItemToType_9.put("type", TableInfo.Column("type", "TEXT", true, 2, null, 1))
        // notNull false matches the CREATE statement, which leaves imageId and gospelResId without
        // NOT NULL; adding NOT NULL on only one side breaks the match.
        rankedItemToType_9.put(
            "imageId",
            TableInfo.Column("imageId", "TEXT", false, 0, null, 1)
        )
        rankedItemToType_9.put(
            "gospelResId",
            TableInfo.Column("gospelResId", "TEXT", false, 0, null, 1)
        )
        val _foreignKeys_9 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_9 = mutableSetOf<TableInfo.Index>()
        val _info_9 = TableInfo("GospelPsalmData2", rankedItemToType_9, _foreignKeys_9, _indices_9)
        val _existing_9 = TableInfo.read(connection, "GospelPsalmData2")
        if (!_info_9.equals(_existing_9)) return RoomOpenDelegate.ValidationResult(
            false,
            "GospelPsalmData2(com.dravelin.bibledailyverse.module.amen.GospelPsalmData2).\n Expected:\n" + _info_9 + "\n Found:\n" + _existing_9
        )
        // Same layout as GospelPsalmData2, except that the last nullable column is dailyVerseId.
        val rankedItemToType_10 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_10.put("date", TableInfo.Column("date", "TEXT", true, 1, null, 1))
        rankedItemToType_10.put("type", TableInfo.Column("type", "TEXT", true, 2, null, 1))
        rankedItemToType_10.put(
            "imageId",
            TableInfo.Column("imageId", "TEXT", false, 0, null, 1)
        )
        rankedItemToType_10.put(
            "dailyVerseId",
            TableInfo.Column("dailyVerseId", "TEXT", false, 0, null, 1)
        )
        val _foreignKeys_10 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_10 = mutableSetOf<TableInfo.Index>()
        val _info_10 = TableInfo("DailyVerseData2", rankedItemToType_10, _foreignKeys_10, _indices_10)
        val _existing_10 = TableInfo.read(connection, "DailyVerseData2")
        if (!_info_10.equals(_existing_10)) return RoomOpenDelegate.ValidationResult(
            false,
            "DailyVerseData2(com.dravelin.bibledailyverse.module.amen.DailyVerseData2).\n Expected:\n" + _info_10 + "\n Found:\n" + _existing_10
        )
        // The search text itself is the key, so each distinct text is stored once with a single
        // timestamp.
        val rankedItemToType_11 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_11.put("content", TableInfo.Column("content", "TEXT", true, 1, null, 1))
        rankedItemToType_11.put(
            "timestamp",
            TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)
        )
        val _foreignKeys_11 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_11 = mutableSetOf<TableInfo.Index>()
        val _info_11 = TableInfo("SearchHistoryEntity", rankedItemToType_11, _foreignKeys_11, _indices_11)
        val _existing_11 = TableInfo.read(connection, "SearchHistoryEntity")
        if (!_info_11.equals(_existing_11)) return RoomOpenDelegate.ValidationResult(
            false,
            "SearchHistoryEntity(com.dravelin.bibledailyverse.search.db.SearchHistoryEntity).\n Expected:\n" + _info_11 + "\n Found:\n" + _existing_11
        )
        // Keyed by id alone; every other column is NOT NULL with no default, so inserts must
        // supply all of them.
        val rankedItemToType_12 = mutableMapOf<String, TableInfo.Column>()
        rankedItemToType_12.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        rankedItemToType_12.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        rankedItemToType_12.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        rankedItemToType_12.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, 1))
        rankedItemToType_12.put(
            "timestamp",
            TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)
        )
        rankedItemToType_12.put(
            "used",
            TableInfo.Column("used", "INTEGER", true, 0, null, 1)
        )
        rankedItemToType_12.put(
            "cached",
            TableInfo.Column("cached", "INTEGER", true, 0, null, 1)
        )
        val _foreignKeys_12 = mutableSetOf<TableInfo.ForeignKey>()
        val _indices_12 = mutableSetOf<TableInfo.Index>()
        val _info_12 = TableInfo("ImgCacheEntity", rankedItemToType_12, _foreignKeys_12, _indices_12)
        val _existing_12 = TableInfo.read(connection, "ImgCacheEntity")
        if (!_info_12.equals(_existing_12)) return RoomOpenDelegate.ValidationResult(
            false,
            "ImgCacheEntity(com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity).\n Expected:\n" + _info_12 + "\n Found:\n" + _existing_12
        )
        // Reached only after all 13 tables match, so no message is needed.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
