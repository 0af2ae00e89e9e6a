package app.database

import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import dbutil.SchemaUtils
import dbutil.TableSchema
import opendelegate.OpenDelegate
import sqlite.DbConnection
import sqlite.SqlStatements

/**
 * The first string is also written into room_master_table by createAllTables, and the two must
 * stay identical.
 */
class SchemaOpenCallback(val database: DefDB_Impl) :
    OpenDelegate(4, "62438d781195c046c30259db281dd29c", "2d71cb9efd45b01a3dbe57d0e18d8c8b") {
    /**
     * Every statement uses IF NOT EXISTS, so a second run only adds what is missing. Each
     * definition must agree with its expected layout in onValidateSchema, or the check fails when
     * the database is opened.
     */
    override fun createAllTables(connection: DbConnection) {
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `BibleBookmarkEntity` (`verseId` INTEGER NOT NULL, `endVerseId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`verseId`))")
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `BibleHighlightEntity` (`verseId` INTEGER NOT NULL, `colorType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`verseId`))")
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `BibleNoteEntity` (`verseId` INTEGER NOT NULL, `endVerseId` INTEGER NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`verseId`))")
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `BibleHistoryEntity` (`verseId` INTEGER NOT NULL, `endVerseId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`verseId`))")
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `BibleReadProgressEntity` (`bookNumber` INTEGER NOT NULL, `chapterNumber` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`bookNumber`, `chapterNumber`))")
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `MoodEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationTime` INTEGER NOT NULL, `mood` TEXT NOT NULL)")
        // lastEnterTime and lastFinishTime keep DEFAULT 0 here because PlanGospelMigration adds
        // them with that default. A table built either way has to pass the same check.
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `PlanEntity` (`id` TEXT NOT NULL, `allDay` INTEGER NOT NULL, `finishData` TEXT NOT NULL, `alarm` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `lastEnterTime` INTEGER NOT NULL DEFAULT 0, `lastFinishTime` INTEGER NOT NULL DEFAULT 0, `alarmOn` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `DevotionReadEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `DailyAmen` (`time` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`time`, `type`))")
        // imageId and gospelResId have no NOT NULL. With the two matching columns of
        // DailyVerseData2, they are the only nullable columns in this schema.
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `GospelPsalmData2` (`date` TEXT NOT NULL, `type` TEXT NOT NULL, `imageId` TEXT, `gospelResId` TEXT, PRIMARY KEY(`date`, `type`))")
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `DailyVerseData2` (`date` TEXT NOT NULL, `type` TEXT NOT NULL, `imageId` TEXT, `dailyVerseId` TEXT, PRIMARY KEY(`date`, `type`))")
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `SearchHistoryEntity` (`content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`content`))")
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS `ImgCacheEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `hash` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `used` INTEGER NOT NULL, `cached` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // This table is left out of dropAllTables and of the check in onValidateSchema.
        SqlStatements.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE keeps a single row at id 42, so a rerun overwrites the stored string instead
        // of failing on the key.
        SqlStatements.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62438d781195c046c30259db281dd29c')")
    }

    /**
     * This drops the thirteen tables that createAllTables makes, and room_master_table is not
     * among them. A new table has to be added to both lists.
     */
    override fun dropAllTables(connection: DbConnection) {
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `BibleBookmarkEntity`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `BibleHighlightEntity`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `BibleNoteEntity`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `BibleHistoryEntity`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `BibleReadProgressEntity`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `MoodEntity`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `PlanEntity`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `DevotionReadEntity`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `DailyAmen`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `GospelPsalmData2`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `DailyVerseData2`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `SearchHistoryEntity`")
        SqlStatements.execSql(connection, "DROP TABLE IF EXISTS `ImgCacheEntity`")
    }

    override fun onCreate(connection: DbConnection) {

    }

    override fun onOpen(connection: DbConnection) {
        database.onOpenConnection(connection)
    }

    override fun onPreMigrate(connection: DbConnection) {

    }

    override fun onPostMigrate(connection: DbConnection) {
        SchemaUtils.afterMigration(connection)
    }

    /**
     * Each table is compared with the layout it should have, in the order below. The first
     * mismatch returns a failure holding both layouts, and the tables after it are not checked. A
     * passing result carries a null message.
     */
    override fun onValidateSchema(connection: DbConnection): OpenDelegate.ValidationResult {
        val rankedItemToType = mutableMapOf<String, TableSchema.RankedItem>()
        // In each entry the first number is the column's place in the primary key, and 0 means it
        // is not a key column. Then come the name, the type, the default value (null when there is
        // none) and whether NOT NULL is set.
        rankedItemToType.put(
            "verseId",
            TableSchema.RankedItem(1, "verseId", "INTEGER", null, true, 1)
        )
        rankedItemToType.put(
            "endVerseId",
            TableSchema.RankedItem(0, "endVerseId", "INTEGER", null, true, 1)
        )
        rankedItemToType.put(
            "timestamp",
            TableSchema.RankedItem(0, "timestamp", "INTEGER", null, true, 1)
        )
        // Both sets stay empty, so this table is expected to have no foreign keys or indices. The
        // same holds for every table below.
        val _foreignKeys = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices = mutableSetOf<TableSchema.IndexInfo>()
        val _info = TableSchema("BibleBookmarkEntity", rankedItemToType, _foreignKeys, _indices)
        // This reads the table as it currently exists in the database.
        val _existing = TableSchema.Reader.read(connection, "BibleBookmarkEntity")
        // The message names the table and its entity class, then prints the expected and the found
        // layout.
        if (!_info.equals(_existing)) return OpenDelegate.ValidationResult(
            false,
            "BibleBookmarkEntity(com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing
        )
        val rankedItemToType_1 = mutableMapOf<String, TableSchema.RankedItem>()
        rankedItemToType_1.put(
            "verseId",
            TableSchema.RankedItem(1, "verseId", "INTEGER", null, true, 1)
        )
        rankedItemToType_1.put(
            "colorType",
            TableSchema.RankedItem(0, "colorType", "TEXT", null, true, 1)
        )
        rankedItemToType_1.put(
            "timestamp",
            TableSchema.RankedItem(0, "timestamp", "INTEGER", null, true, 1)
        )
        val _foreignKeys_1 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_1 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_1 = TableSchema("BibleHighlightEntity", rankedItemToType_1, _foreignKeys_1, _indices_1)
        val _existing_1 = TableSchema.Reader.read(connection, "BibleHighlightEntity")
        if (!_info_1.equals(_existing_1)) return OpenDelegate.ValidationResult(
            false,
            "BibleHighlightEntity(com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity).\n Expected:\n" + _info_1 + "\n Found:\n" + _existing_1
        )
        val rankedItemToType_2 = mutableMapOf<String, TableSchema.RankedItem>()
        rankedItemToType_2.put(
            "verseId",
            TableSchema.RankedItem(1, "verseId", "INTEGER", null, true, 1)
        )
        rankedItemToType_2.put(
            "endVerseId",
            TableSchema.RankedItem(0, "endVerseId", "INTEGER", null, true, 1)
        )
        rankedItemToType_2.put(
            "content",
            TableSchema.RankedItem(0, "content", "TEXT", null, true, 1)
        )
        rankedItemToType_2.put(
            "timestamp",
            TableSchema.RankedItem(0, "timestamp", "INTEGER", null, true, 1)
        )
        val _foreignKeys_2 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_2 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_2 = TableSchema("BibleNoteEntity", rankedItemToType_2, _foreignKeys_2, _indices_2)
        val _existing_2 = TableSchema.Reader.read(connection, "BibleNoteEntity")
        if (!_info_2.equals(_existing_2)) return OpenDelegate.ValidationResult(
            false,
            "BibleNoteEntity(com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity).\n Expected:\n" + _info_2 + "\n Found:\n" + _existing_2
        )
        val rankedItemToType_3 = mutableMapOf<String, TableSchema.RankedItem>()
        rankedItemToType_3.put(
            "verseId",
            TableSchema.RankedItem(1, "verseId", "INTEGER", null, true, 1)
        )
        rankedItemToType_3.put(
            "endVerseId",
            TableSchema.RankedItem(0, "endVerseId", "INTEGER", null, true, 1)
        )
        rankedItemToType_3.put(
            "timestamp",
            TableSchema.RankedItem(0, "timestamp", "INTEGER", null, true, 1)
        )
        val _foreignKeys_3 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_3 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_3 = TableSchema("BibleHistoryEntity", rankedItemToType_3, _foreignKeys_3, _indices_3)
        val _existing_3 = TableSchema.Reader.read(connection, "BibleHistoryEntity")
        if (!_info_3.equals(_existing_3)) return OpenDelegate.ValidationResult(
            false,
            "BibleHistoryEntity(com.dravelin.bibledailyverse.module.bible.db.BibleHistoryEntity).\n Expected:\n" + _info_3 + "\n Found:\n" + _existing_3
        )
        val rankedItemToType_4 = mutableMapOf<String, TableSchema.RankedItem>()
        rankedItemToType_4.put(
            "bookNumber",
            TableSchema.RankedItem(1, "bookNumber", "INTEGER", null, true, 1)
        )
        // chapterNumber is the second key column, matching PRIMARY KEY(`bookNumber`,
        // `chapterNumber`). Swapping 1 and 2 would no longer describe that key.
        rankedItemToType_4.put(
            "chapterNumber",
            TableSchema.RankedItem(2, "chapterNumber", "INTEGER", null, true, 1)
        )
        rankedItemToType_4.put(
            "timestamp",
            TableSchema.RankedItem(0, "timestamp", "INTEGER", null, true, 1)
        )
        val _foreignKeys_4 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_4 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_4 = TableSchema("BibleReadProgressEntity", rankedItemToType_4, _foreignKeys_4, _indices_4)
        val _existing_4 = TableSchema.Reader.read(connection, "BibleReadProgressEntity")
        if (!_info_4.equals(_existing_4)) return OpenDelegate.ValidationResult(
            false,
            "BibleReadProgressEntity(com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity).\n Expected:\n" + _info_4 + "\n Found:\n" + _existing_4
        )
        val rankedItemToType_5 = mutableMapOf<String, TableSchema.RankedItem>()
        // id is the only key column, and it is declared INTEGER with AUTOINCREMENT in
        // createAllTables.
        rankedItemToType_5.put("id", TableSchema.RankedItem(1, "id", "INTEGER", null, true, 1))
        rankedItemToType_5.put(
            "creationTime",
            TableSchema.RankedItem(0, "creationTime", "INTEGER", null, true, 1)
        )
        rankedItemToType_5.put("mood", TableSchema.RankedItem(0, "mood", "TEXT", null, true, 1))
        val _foreignKeys_5 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_5 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_5 = TableSchema("MoodEntity", rankedItemToType_5, _foreignKeys_5, _indices_5)
        val _existing_5 = TableSchema.Reader.read(connection, "MoodEntity")
        if (!_info_5.equals(_existing_5)) return OpenDelegate.ValidationResult(
            false,
            "MoodEntity(com.dravelin.bibledailyverse.module.mood.MoodEntity).\n Expected:\n" + _info_5 + "\n Found:\n" + _existing_5
        )
        val rankedItemToType_6 = mutableMapOf<String, TableSchema.RankedItem>()
        // This id is TEXT, unlike the integer id of MoodEntity. Changing the type on only one side
        // makes the layouts differ.
        rankedItemToType_6.put("id", TableSchema.RankedItem(1, "id", "TEXT", null, true, 1))
        rankedItemToType_6.put(
            "allDay",
            TableSchema.RankedItem(0, "allDay", "INTEGER", null, true, 1)
        )
        rankedItemToType_6.put(
            "finishData",
            TableSchema.RankedItem(0, "finishData", "TEXT", null, true, 1)
        )
        rankedItemToType_6.put(
            "alarm",
            TableSchema.RankedItem(0, "alarm", "INTEGER", null, true, 1)
        )
        rankedItemToType_6.put(
            "timestamp",
            TableSchema.RankedItem(0, "timestamp", "INTEGER", null, true, 1)
        )
        // The default "0" must match DEFAULT 0 in both createAllTables and PlanGospelMigration,
        // since tables made either way go through this check.
        rankedItemToType_6.put(
            "lastEnterTime",
            TableSchema.RankedItem(0, "lastEnterTime", "INTEGER", "0", true, 1)
        )
        rankedItemToType_6.put(
            "lastFinishTime",
            TableSchema.RankedItem(0, "lastFinishTime", "INTEGER", "0", true, 1)
        )
        rankedItemToType_6.put(
            "alarmOn",
            TableSchema.RankedItem(0, "alarmOn", "INTEGER", null, true, 1)
        )
        val _foreignKeys_6 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_6 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_6 = TableSchema("PlanEntity", rankedItemToType_6, _foreignKeys_6, _indices_6)
        val _existing_6 = TableSchema.Reader.read(connection, "PlanEntity")
        if (!_info_6.equals(_existing_6)) return OpenDelegate.ValidationResult(
            false,
            "PlanEntity(com.dravelin.bibledailyverse.plan.db.PlanEntity).\n Expected:\n" + _info_6 + "\n Found:\n" + _existing_6
        )
        val rankedItemToType_7 = mutableMapOf<String, TableSchema.RankedItem>()
        rankedItemToType_7.put("id", TableSchema.RankedItem(1, "id", "TEXT", null, true, 1))
        rankedItemToType_7.put("type", TableSchema.RankedItem(0, "type", "TEXT", null, true, 1))
        rankedItemToType_7.put(
            "timestamp",
            TableSchema.RankedItem(0, "timestamp", "INTEGER", null, true, 1)
        )
        val _foreignKeys_7 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_7 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_7 = TableSchema("DevotionReadEntity", rankedItemToType_7, _foreignKeys_7, _indices_7)
        val _existing_7 = TableSchema.Reader.read(connection, "DevotionReadEntity")
        if (!_info_7.equals(_existing_7)) return OpenDelegate.ValidationResult(
            false,
            "DevotionReadEntity(com.dravelin.bibledailyverse.module.me.db.DevotionReadEntity).\n Expected:\n" + _info_7 + "\n Found:\n" + _existing_7
        )
        val rankedItemToType_8 = mutableMapOf<String, TableSchema.RankedItem>()
        // time and type together form the key, so each time can hold one row per type.
        rankedItemToType_8.put("time", TableSchema.RankedItem(1, "time", "INTEGER", null, true, 1))
        rankedItemToType_8.put("type", TableSchema.RankedItem(2, "type", "TEXT", null, true, 1))
        val _foreignKeys_8 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_8 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_8 = TableSchema("DailyAmen", rankedItemToType_8, _foreignKeys_8, _indices_8)
        val _existing_8 = TableSchema.Reader.read(connection, "DailyAmen")
        if (!_info_8.equals(_existing_8)) return OpenDelegate.ValidationResult(
            false,
            "DailyAmen(com.dravelin.bibledailyverse.module.amen.DailyAmen).\n Expected:\n" + _info_8 + "\n Found:\n" + _existing_8
        )
        val rankedItemToType_9 = mutableMapOf<String, TableSchema.RankedItem>()
        // date and type are key columns 1 and 2, matching PRIMARY KEY(`date`, `type`) for
        // GospelPsalmData2.
        rankedItemToType_9.put("date", TableSchema.RankedItem(1, "date", "TEXT", null, true, 1))
        rankedItemToType_9.put("type", TableSchema.RankedItem(2, "type", "TEXT", null, true, 1))
        // false marks imageId as nullable, which matches the column declared without NOT NULL.
        rankedItemToType_9.put(
            "imageId",
            TableSchema.RankedItem(0, "imageId", "TEXT", null, false, 1)
        )
        rankedItemToType_9.put(
            "gospelResId",
            TableSchema.RankedItem(0, "gospelResId", "TEXT", null, false, 1)
        )
        val _foreignKeys_9 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_9 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_9 = TableSchema("GospelPsalmData2", rankedItemToType_9, _foreignKeys_9, _indices_9)
        val _existing_9 = TableSchema.Reader.read(connection, "GospelPsalmData2")
        if (!_info_9.equals(_existing_9)) return OpenDelegate.ValidationResult(
            false,
            "GospelPsalmData2(com.dravelin.bibledailyverse.module.amen.GospelPsalmData2).\n Expected:\n" + _info_9 + "\n Found:\n" + _existing_9
        )
        val rankedItemToType_10 = mutableMapOf<String, TableSchema.RankedItem>()
        // This uses the same two-column key as GospelPsalmData2, with date first and type second.
        rankedItemToType_10.put("date", TableSchema.RankedItem(1, "date", "TEXT", null, true, 1))
        rankedItemToType_10.put("type", TableSchema.RankedItem(2, "type", "TEXT", null, true, 1))
        // false here as well, because both non-key columns of DailyVerseData2 may hold NULL.
        rankedItemToType_10.put(
            "imageId",
            TableSchema.RankedItem(0, "imageId", "TEXT", null, false, 1)
        )
        rankedItemToType_10.put(
            "dailyVerseId",
            TableSchema.RankedItem(0, "dailyVerseId", "TEXT", null, false, 1)
        )
        val _foreignKeys_10 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_10 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_10 = TableSchema("DailyVerseData2", rankedItemToType_10, _foreignKeys_10, _indices_10)
        val _existing_10 = TableSchema.Reader.read(connection, "DailyVerseData2")
        if (!_info_10.equals(_existing_10)) return OpenDelegate.ValidationResult(
            false,
            "DailyVerseData2(com.dravelin.bibledailyverse.module.amen.DailyVerseData2).\n Expected:\n" + _info_10 + "\n Found:\n" + _existing_10
        )
        val rankedItemToType_11 = mutableMapOf<String, TableSchema.RankedItem>()
        // content alone is the key, so saving the same search text again targets the existing row.
        rankedItemToType_11.put("content", TableSchema.RankedItem(1, "content", "TEXT", null, true, 1))
        rankedItemToType_11.put(
            "timestamp",
            TableSchema.RankedItem(0, "timestamp", "INTEGER", null, true, 1)
        )
        val _foreignKeys_11 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_11 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_11 = TableSchema("SearchHistoryEntity", rankedItemToType_11, _foreignKeys_11, _indices_11)
        val _existing_11 = TableSchema.Reader.read(connection, "SearchHistoryEntity")
        if (!_info_11.equals(_existing_11)) return OpenDelegate.ValidationResult(
            false,
            "SearchHistoryEntity(com.dravelin.bibledailyverse.search.db.SearchHistoryEntity).\n Expected:\n" + _info_11 + "\n Found:\n" + _existing_11
        )
        val rankedItemToType_12 = mutableMapOf<String, TableSchema.RankedItem>()
        // id alone is the key. type, url and hash are plain NOT NULL columns.
        rankedItemToType_12.put("id", TableSchema.RankedItem(1, "id", "TEXT", null, true, 1))
        rankedItemToType_12.put("type", TableSchema.RankedItem(0, "type", "TEXT", null, true, 1))
        rankedItemToType_12.put("url", TableSchema.RankedItem(0, "url", "TEXT", null, true, 1))
        rankedItemToType_12.put("hash", TableSchema.RankedItem(0, "hash", "TEXT", null, true, 1))
        rankedItemToType_12.put(
            "timestamp",
            TableSchema.RankedItem(0, "timestamp", "INTEGER", null, true, 1)
        )
        rankedItemToType_12.put(
            "used",
            TableSchema.RankedItem(0, "used", "INTEGER", null, true, 1)
        )
        rankedItemToType_12.put(
            "cached",
            TableSchema.RankedItem(0, "cached", "INTEGER", null, true, 1)
        )
        val _foreignKeys_12 = mutableSetOf<TableSchema.ForeignKeyInfo>()
        val _indices_12 = mutableSetOf<TableSchema.IndexInfo>()
        val _info_12 = TableSchema("ImgCacheEntity", rankedItemToType_12, _foreignKeys_12, _indices_12)
        val _existing_12 = TableSchema.Reader.read(connection, "ImgCacheEntity")
        if (!_info_12.equals(_existing_12)) return OpenDelegate.ValidationResult(
            false,
            "ImgCacheEntity(com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity).\n Expected:\n" + _info_12 + "\n Found:\n" + _existing_12
        )
        // This is reached only when all thirteen tables match their expected layouts.
        return OpenDelegate.ValidationResult(true, null)
    }
}
