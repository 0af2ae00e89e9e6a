/*
 * Builds, removes and checks the on-disk schema of a Room database whose fifteen data tables each
 * hold TEXT columns keyed by a single text id. It is a RoomOpenDelegate built with schema version
 * 1 and two hash strings, the first of which is the same literal that createAllTables stores in
 * room_master_table. createAllTables and dropAllTables each repeat the same table names in the
 * same order. onValidateSchema builds the expected shape of every table as a TableInfo and
 * compares it with what TableInfo.read finds on the connection, stopping at the first difference.
 * onOpen passes the connection on to the ResDB_Impl given to the constructor, and onPreMigrate
 * clears FTS sync triggers before a migration runs.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.util.LinkedHashMap

/**
 * Creates, drops and validates the tables of the resource database.
 */
class ResDbSchemaCallback(
    val database: ResDB_Impl
) : RoomOpenDelegate(1, "2149179021331c46546a9bbe2b6bb025", "c5e0f2240e90f35f2e9c72e1c57a1c6a") {

    /**
     * Creates the fifteen data tables and then the bookkeeping table. Every statement uses IF NOT
     * EXISTS, so running this again over existing tables raises no error, but an existing table
     * with different columns is also left as it is; only the check in onValidateSchema compares the columns. Each
     * table name here must also appear in dropAllTables and in onValidateSchema. A table created here but left out
     * of dropAllTables is never dropped, and one left out of onValidateSchema is never checked.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // MarkAsReadResEntity has four columns, all TEXT NOT NULL, and is keyed only by id, so two
        // rows may share the same bookId and chapterId as long as their ids differ. A second row
        // with an existing id breaks the primary key; what happens then depends on the insert
        // statement that writes the row, not on this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MarkAsReadResEntity` (`id` TEXT NOT NULL, `bookId` TEXT NOT NULL, `chapterId` TEXT NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // PlanResEntity keeps dayPlans and info as single TEXT columns, so any structure inside
        // them lives only in the stored text; the schema check here sees nothing beyond the column
        // name, type and NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlanResEntity` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `dayPlans` TEXT NOT NULL, `info` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // viewCount and likeCount are declared TEXT, like every column in this schema. The check
        // in onValidateSchema also expects "TEXT" for them, so changing their type means changing both places.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DevotionResEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `verse` TEXT NOT NULL, `inspiration` TEXT NOT NULL, `prayer` TEXT NOT NULL, `tag` TEXT NOT NULL, `type` TEXT NOT NULL, `source` TEXT NOT NULL, `viewCount` TEXT NOT NULL, `likeCount` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // VerseDayResEntity and the next table have identical columns but are separate tables, so
        // a change to one statement does not carry over to the other, and each has its own block
        // in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VerseDayResEntity` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `reference` TEXT NOT NULL, `meditation` TEXT NOT NULL, `prayer` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VerseNightResEntity` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `reference` TEXT NOT NULL, `meditation` TEXT NOT NULL, `prayer` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // GospelPsalmResEntity has only three columns; both references are required, so a row
        // cannot be stored with just one of them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GospelPsalmResEntity` (`id` TEXT NOT NULL, `gospelReference` TEXT NOT NULL, `psalmReference` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // answer3 and answer4 have no NOT NULL here or in the other two quiz tables. The same is
        // true of citation and sentence in MoodResEntity and of reference and sentence in
        // TopicResEntity. The column entries in onValidateSchema pass false for notNull for exactly
        // these columns, so the two places must change together.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QuizLevelResEntity` (`id` TEXT NOT NULL, `quizTitle` TEXT NOT NULL, `rightAnswer` TEXT NOT NULL, `answer1` TEXT NOT NULL, `answer2` TEXT NOT NULL, `answer3` TEXT, `answer4` TEXT, PRIMARY KEY(`id`))")
        // QuizPushResEntity repeats the QuizLevelResEntity columns exactly, including the two
        // nullable answers; the three quiz tables are kept apart only by their names.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QuizPushResEntity` (`id` TEXT NOT NULL, `quizTitle` TEXT NOT NULL, `rightAnswer` TEXT NOT NULL, `answer1` TEXT NOT NULL, `answer2` TEXT NOT NULL, `answer3` TEXT, `answer4` TEXT, PRIMARY KEY(`id`))")
        // QuizDailyResEntity is the third copy of the quiz layout; its details live apart from it
        // in QuizDailyImgInfoResEntity, created last, and no foreign key links the two.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QuizDailyResEntity` (`id` TEXT NOT NULL, `quizTitle` TEXT NOT NULL, `rightAnswer` TEXT NOT NULL, `answer1` TEXT NOT NULL, `answer2` TEXT NOT NULL, `answer3` TEXT, `answer4` TEXT, PRIMARY KEY(`id`))")
        // In MoodResEntity only id and type are required, so a row may hold a type with no
        // citation and no sentence.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MoodResEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `citation` TEXT, `sentence` TEXT, PRIMARY KEY(`id`))")
        // DidYouKnowResEntity requires both content and source; an insert with either missing
        // fails on NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DidYouKnowResEntity` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // TopicResEntity stores topicId as an ordinary required column next to its own id primary
        // key; there is no index or uniqueness on topicId, so several rows may share one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TopicResEntity` (`id` TEXT NOT NULL, `topic` TEXT NOT NULL, `topicId` TEXT NOT NULL, `reference` TEXT, `sentence` TEXT, PRIMARY KEY(`id`))")
        // PushVerseResEntity holds a required citation and prayer; unlike the citation column in
        // MoodResEntity, this one is NOT NULL, and the validation blocks mirror that difference.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PushVerseResEntity` (`id` TEXT NOT NULL, `citation` TEXT NOT NULL, `prayer` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // ImagesResEntity keeps type, url and hash as required TEXT; nothing in the schema limits
        // the values of type or ties hash to url.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ImagesResEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // QuizDailyImgInfoResEntity is the last data table created and also the last one checked
        // in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QuizDailyImgInfoResEntity` (`id` TEXT NOT NULL, `quizUrl` TEXT NOT NULL, `quizTitle` TEXT NOT NULL, `quizDesc` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is created here but dropAllTables does not drop it, so its row outlives a drop of
        // the data tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row always uses id 42, and INSERT OR REPLACE overwrites it on a second run instead
        // of adding a row, so the table holds one identity row. The hash written here matches the
        // first hash passed to the RoomOpenDelegate constructor; if one is changed and not the
        // other, the stored identity no longer matches the delegate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2149179021331c46546a9bbe2b6bb025')")
    }

    /**
     * Drops the fifteen data tables in the same order createAllTables creates them. IF EXISTS lets
     * the call succeed on a database where some or all of them are missing. With no foreign keys
     * between the tables, the order carries no dependency. A table added to createAllTables needs
     * a matching line here.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `MarkAsReadResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlanResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `DevotionResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `VerseDayResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `VerseNightResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `GospelPsalmResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `QuizLevelResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `QuizPushResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `QuizDailyResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `MoodResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `DidYouKnowResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TopicResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PushVerseResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ImagesResEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `QuizDailyImgInfoResEntity`")
    }

    /**
     * Nothing runs after the tables are first created, so no seed rows are inserted at this point;
     * the tables start empty apart from the identity row.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * The only work done on open is handing the connection to the ResDB_Impl passed into this
     * delegate; anything that must happen on each open belongs there.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.onOpenConnection(connection)
    }

    /**
     * No step runs after a migration; the schema check in onValidateSchema is what compares the
     * migrated tables with the expected shape.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * dropFtsSyncTriggers from Room removes the triggers it uses to keep FTS tables in step,
     * before migration steps alter the tables. No FTS table is declared in this schema, so the
     * call finds nothing of that kind created here.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Checks each table against the schema declared in createAllTables, in the same order. It returns on the
     * first table that differs, so the tables after it are not checked in that call. It returns
     * true with a null message only when all fifteen match.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Map equality does not depend on insertion order, so the LinkedHashMap only sets the
        // order in which columns appear in the Expected text of a failure message. It is keyed by
        // column name, so putting the same name twice would keep only the later entry.
        val _columnsMarkAsReadResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The primary key position is 1 only for id, the single PRIMARY KEY column in every table,
        // and 0 for all other columns. notNull is true exactly where the CREATE statement says NOT
        // NULL. Every block below follows this pattern.
        _columnsMarkAsReadResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsMarkAsReadResEntity.put("bookId", TableInfo.Column("bookId", "TEXT", true, 0, null, 1))
        _columnsMarkAsReadResEntity.put("chapterId", TableInfo.Column("chapterId", "TEXT", true, 0, null, 1))
        _columnsMarkAsReadResEntity.put("contents", TableInfo.Column("contents", "TEXT", true, 0, null, 1))
        // Both sets are empty, so the table on disk must have no foreign keys and no indices to
        // match. An index added to this table outside this class makes the read info differ and
        // fails validation.
        val _foreignKeysMarkAsReadResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesMarkAsReadResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoMarkAsReadResEntity: TableInfo = TableInfo("MarkAsReadResEntity",
            _columnsMarkAsReadResEntity, _foreignKeysMarkAsReadResEntity, _indicesMarkAsReadResEntity)
        // Whether the table is missing or has a different shape, the inequality below comes out
        // true, because the expected info always has a non-empty column map.
        val _existingMarkAsReadResEntity: TableInfo? = TableInfo.read(connection, "MarkAsReadResEntity")
        // The comparison goes through TableInfo equality, which looks at the name, columns,
        // foreign keys and indices; one column that differs in type, NOT NULL or primary key
        // position is enough to fail.
        if (_infoMarkAsReadResEntity != _existingMarkAsReadResEntity) {
            // The message starts with the table name, then the entity class in parentheses, then
            // the expected and found TableInfo printed one after the other, so the two can be
            // compared line by line in a log. A null read prints as the word null.
            return RoomOpenDelegate.ValidationResult(false, "MarkAsReadResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.MarkAsReadResEntity).\n"
                    + " Expected:\n" + _infoMarkAsReadResEntity + "\n" + " Found:\n" + _existingMarkAsReadResEntity)
        }
        // PlanResEntity expects six required columns. For example, a seventh column added to its
        // CREATE statement but not here would make the read info hold seven columns against these
        // six, and validation would stop at this table.
        val _columnsPlanResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPlanResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPlanResEntity.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
        _columnsPlanResEntity.put("dayPlans", TableInfo.Column("dayPlans", "TEXT", true, 0, null, 1))
        _columnsPlanResEntity.put("info", TableInfo.Column("info", "TEXT", true, 0, null, 1))
        _columnsPlanResEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsPlanResEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        val _foreignKeysPlanResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesPlanResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoPlanResEntity: TableInfo = TableInfo("PlanResEntity", _columnsPlanResEntity,
            _foreignKeysPlanResEntity, _indicesPlanResEntity)
        val _existingPlanResEntity: TableInfo? = TableInfo.read(connection, "PlanResEntity")
        if (_infoPlanResEntity != _existingPlanResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "PlanResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity).\n"
                    + " Expected:\n" + _infoPlanResEntity + "\n" + " Found:\n" + _existingPlanResEntity)
        }
        // DevotionResEntity has the largest map, ten columns, all required; any one of the ten not
        // matching returns false naming this table, and the later tables are not checked in that
        // call.
        val _columnsDevotionResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDevotionResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDevotionResEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsDevotionResEntity.put("verse", TableInfo.Column("verse", "TEXT", true, 0, null, 1))
        _columnsDevotionResEntity.put("inspiration", TableInfo.Column("inspiration", "TEXT", true, 0, null, 1))
        _columnsDevotionResEntity.put("prayer", TableInfo.Column("prayer", "TEXT", true, 0, null, 1))
        _columnsDevotionResEntity.put("tag", TableInfo.Column("tag", "TEXT", true, 0, null, 1))
        _columnsDevotionResEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsDevotionResEntity.put("source", TableInfo.Column("source", "TEXT", true, 0, null, 1))
        _columnsDevotionResEntity.put("viewCount", TableInfo.Column("viewCount", "TEXT", true, 0, null, 1))
        _columnsDevotionResEntity.put("likeCount", TableInfo.Column("likeCount", "TEXT", true, 0, null, 1))
        val _foreignKeysDevotionResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesDevotionResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoDevotionResEntity: TableInfo = TableInfo("DevotionResEntity",
            _columnsDevotionResEntity, _foreignKeysDevotionResEntity, _indicesDevotionResEntity)
        // The read here sees the table as it exists on the connection at the time of validation,
        // including any changes made by migrations that ran before it.
        val _existingDevotionResEntity: TableInfo? = TableInfo.read(connection, "DevotionResEntity")
        if (_infoDevotionResEntity != _existingDevotionResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "DevotionResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.DevotionResEntity).\n"
                    + " Expected:\n" + _infoDevotionResEntity + "\n" + " Found:\n" + _existingDevotionResEntity)
        }
        // VerseDayResEntity is checked before VerseNightResEntity; if both differ on disk, only
        // VerseDayResEntity is named in the returned message.
        val _columnsVerseDayResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVerseDayResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsVerseDayResEntity.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
        _columnsVerseDayResEntity.put("reference", TableInfo.Column("reference", "TEXT", true, 0, null, 1))
        _columnsVerseDayResEntity.put("meditation", TableInfo.Column("meditation", "TEXT", true, 0, null, 1))
        _columnsVerseDayResEntity.put("prayer", TableInfo.Column("prayer", "TEXT", true, 0, null, 1))
        val _foreignKeysVerseDayResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesVerseDayResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoVerseDayResEntity: TableInfo = TableInfo("VerseDayResEntity",
            _columnsVerseDayResEntity, _foreignKeysVerseDayResEntity, _indicesVerseDayResEntity)
        val _existingVerseDayResEntity: TableInfo? = TableInfo.read(connection, "VerseDayResEntity")
        if (_infoVerseDayResEntity != _existingVerseDayResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "VerseDayResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity).\n"
                    + " Expected:\n" + _infoVerseDayResEntity + "\n" + " Found:\n" + _existingVerseDayResEntity)
        }
        // Same five expected columns as VerseDayResEntity, but a separate map and TableInfo, so
        // the two checks cannot affect each other.
        val _columnsVerseNightResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVerseNightResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsVerseNightResEntity.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
        _columnsVerseNightResEntity.put("reference", TableInfo.Column("reference", "TEXT", true, 0, null, 1))
        _columnsVerseNightResEntity.put("meditation", TableInfo.Column("meditation", "TEXT", true, 0, null, 1))
        _columnsVerseNightResEntity.put("prayer", TableInfo.Column("prayer", "TEXT", true, 0, null, 1))
        val _foreignKeysVerseNightResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesVerseNightResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoVerseNightResEntity: TableInfo = TableInfo("VerseNightResEntity",
            _columnsVerseNightResEntity, _foreignKeysVerseNightResEntity, _indicesVerseNightResEntity)
        val _existingVerseNightResEntity: TableInfo? = TableInfo.read(connection, "VerseNightResEntity")
        if (_infoVerseNightResEntity != _existingVerseNightResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "VerseNightResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity).\n"
                    + " Expected:\n" + _infoVerseNightResEntity + "\n" + " Found:\n" + _existingVerseNightResEntity)
        }
        // GospelPsalmResEntity expects three columns; the map size must equal the column count on
        // disk, since a missing or extra column makes the maps unequal.
        val _columnsGospelPsalmResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsGospelPsalmResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsGospelPsalmResEntity.put("gospelReference", TableInfo.Column("gospelReference", "TEXT", true, 0, null, 1))
        _columnsGospelPsalmResEntity.put("psalmReference", TableInfo.Column("psalmReference", "TEXT", true, 0, null, 1))
        val _foreignKeysGospelPsalmResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesGospelPsalmResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoGospelPsalmResEntity: TableInfo = TableInfo("GospelPsalmResEntity",
            _columnsGospelPsalmResEntity, _foreignKeysGospelPsalmResEntity, _indicesGospelPsalmResEntity)
        val _existingGospelPsalmResEntity: TableInfo? = TableInfo.read(connection, "GospelPsalmResEntity")
        if (_infoGospelPsalmResEntity != _existingGospelPsalmResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "GospelPsalmResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity).\n"
                    + " Expected:\n" + _infoGospelPsalmResEntity + "\n" + " Found:\n" + _existingGospelPsalmResEntity)
        }
        // As a worked case, if answer3 on disk were declared NOT NULL, the read column would carry
        // notNull true against the false below, the two Column values would be unequal, and the
        // call would return false naming QuizLevelResEntity.
        val _columnsQuizLevelResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQuizLevelResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsQuizLevelResEntity.put("quizTitle", TableInfo.Column("quizTitle", "TEXT", true, 0, null, 1))
        _columnsQuizLevelResEntity.put("rightAnswer", TableInfo.Column("rightAnswer", "TEXT", true, 0, null, 1))
        _columnsQuizLevelResEntity.put("answer1", TableInfo.Column("answer1", "TEXT", true, 0, null, 1))
        _columnsQuizLevelResEntity.put("answer2", TableInfo.Column("answer2", "TEXT", true, 0, null, 1))
        _columnsQuizLevelResEntity.put("answer3", TableInfo.Column("answer3", "TEXT", false, 0, null, 1))
        _columnsQuizLevelResEntity.put("answer4", TableInfo.Column("answer4", "TEXT", false, 0, null, 1))
        val _foreignKeysQuizLevelResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesQuizLevelResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoQuizLevelResEntity: TableInfo = TableInfo("QuizLevelResEntity",
            _columnsQuizLevelResEntity, _foreignKeysQuizLevelResEntity, _indicesQuizLevelResEntity)
        val _existingQuizLevelResEntity: TableInfo? = TableInfo.read(connection, "QuizLevelResEntity")
        if (_infoQuizLevelResEntity != _existingQuizLevelResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "QuizLevelResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.QuizLevelResEntity).\n"
                    + " Expected:\n" + _infoQuizLevelResEntity + "\n" + " Found:\n" + _existingQuizLevelResEntity)
        }
        // Identical entries to the QuizLevelResEntity block except for the table name passed to
        // TableInfo and TableInfo.read; each name must match its own CREATE statement.
        val _columnsQuizPushResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQuizPushResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsQuizPushResEntity.put("quizTitle", TableInfo.Column("quizTitle", "TEXT", true, 0, null, 1))
        _columnsQuizPushResEntity.put("rightAnswer", TableInfo.Column("rightAnswer", "TEXT", true, 0, null, 1))
        _columnsQuizPushResEntity.put("answer1", TableInfo.Column("answer1", "TEXT", true, 0, null, 1))
        _columnsQuizPushResEntity.put("answer2", TableInfo.Column("answer2", "TEXT", true, 0, null, 1))
        _columnsQuizPushResEntity.put("answer3", TableInfo.Column("answer3", "TEXT", false, 0, null, 1))
        _columnsQuizPushResEntity.put("answer4", TableInfo.Column("answer4", "TEXT", false, 0, null, 1))
        val _foreignKeysQuizPushResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesQuizPushResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoQuizPushResEntity: TableInfo = TableInfo("QuizPushResEntity",
            _columnsQuizPushResEntity, _foreignKeysQuizPushResEntity, _indicesQuizPushResEntity)
        val _existingQuizPushResEntity: TableInfo? = TableInfo.read(connection, "QuizPushResEntity")
        if (_infoQuizPushResEntity != _existingQuizPushResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "QuizPushResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.QuizPushResEntity).\n"
                    + " Expected:\n" + _infoQuizPushResEntity + "\n" + " Found:\n" + _existingQuizPushResEntity)
        }
        // QuizDailyResEntity is the last of the three quiz checks; all seven of its columns must
        // line up with the CREATE statement for validation to move on to MoodResEntity.
        val _columnsQuizDailyResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQuizDailyResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsQuizDailyResEntity.put("quizTitle", TableInfo.Column("quizTitle", "TEXT", true, 0, null, 1))
        _columnsQuizDailyResEntity.put("rightAnswer", TableInfo.Column("rightAnswer", "TEXT", true, 0, null, 1))
        _columnsQuizDailyResEntity.put("answer1", TableInfo.Column("answer1", "TEXT", true, 0, null, 1))
        _columnsQuizDailyResEntity.put("answer2", TableInfo.Column("answer2", "TEXT", true, 0, null, 1))
        _columnsQuizDailyResEntity.put("answer3", TableInfo.Column("answer3", "TEXT", false, 0, null, 1))
        _columnsQuizDailyResEntity.put("answer4", TableInfo.Column("answer4", "TEXT", false, 0, null, 1))
        val _foreignKeysQuizDailyResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesQuizDailyResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoQuizDailyResEntity: TableInfo = TableInfo("QuizDailyResEntity",
            _columnsQuizDailyResEntity, _foreignKeysQuizDailyResEntity, _indicesQuizDailyResEntity)
        val _existingQuizDailyResEntity: TableInfo? = TableInfo.read(connection, "QuizDailyResEntity")
        if (_infoQuizDailyResEntity != _existingQuizDailyResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "QuizDailyResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyResEntity).\n"
                    + " Expected:\n" + _infoQuizDailyResEntity + "\n" + " Found:\n" + _existingQuizDailyResEntity)
        }
        // MoodResEntity expects id and type as required and citation and sentence as optional; a
        // migration that made citation required would fail here.
        val _columnsMoodResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMoodResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsMoodResEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsMoodResEntity.put("citation", TableInfo.Column("citation", "TEXT", false, 0, null, 1))
        _columnsMoodResEntity.put("sentence", TableInfo.Column("sentence", "TEXT", false, 0, null, 1))
        val _foreignKeysMoodResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesMoodResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoMoodResEntity: TableInfo = TableInfo("MoodResEntity", _columnsMoodResEntity,
            _foreignKeysMoodResEntity, _indicesMoodResEntity)
        val _existingMoodResEntity: TableInfo? = TableInfo.read(connection, "MoodResEntity")
        if (_infoMoodResEntity != _existingMoodResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "MoodResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.MoodResEntity).\n"
                    + " Expected:\n" + _infoMoodResEntity + "\n" + " Found:\n" + _existingMoodResEntity)
        }
        // DidYouKnowResEntity expects three required columns, matching its CREATE statement one
        // for one.
        val _columnsDidYouKnowResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDidYouKnowResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsDidYouKnowResEntity.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsDidYouKnowResEntity.put("source", TableInfo.Column("source", "TEXT", true, 0, null, 1))
        val _foreignKeysDidYouKnowResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesDidYouKnowResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoDidYouKnowResEntity: TableInfo = TableInfo("DidYouKnowResEntity",
            _columnsDidYouKnowResEntity, _foreignKeysDidYouKnowResEntity, _indicesDidYouKnowResEntity)
        val _existingDidYouKnowResEntity: TableInfo? = TableInfo.read(connection, "DidYouKnowResEntity")
        if (_infoDidYouKnowResEntity != _existingDidYouKnowResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "DidYouKnowResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.DidYouKnowResEntity).\n"
                    + " Expected:\n" + _infoDidYouKnowResEntity + "\n" + " Found:\n" + _existingDidYouKnowResEntity)
        }
        // TopicResEntity mixes three required columns with two optional ones; the primary key
        // position is 1 only for id even though topicId looks like a key.
        val _columnsTopicResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTopicResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsTopicResEntity.put("topic", TableInfo.Column("topic", "TEXT", true, 0, null, 1))
        _columnsTopicResEntity.put("topicId", TableInfo.Column("topicId", "TEXT", true, 0, null, 1))
        _columnsTopicResEntity.put("reference", TableInfo.Column("reference", "TEXT", false, 0, null, 1))
        _columnsTopicResEntity.put("sentence", TableInfo.Column("sentence", "TEXT", false, 0, null, 1))
        val _foreignKeysTopicResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesTopicResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoTopicResEntity: TableInfo = TableInfo("TopicResEntity", _columnsTopicResEntity,
            _foreignKeysTopicResEntity, _indicesTopicResEntity)
        val _existingTopicResEntity: TableInfo? = TableInfo.read(connection, "TopicResEntity")
        if (_infoTopicResEntity != _existingTopicResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "TopicResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.TopicResEntity).\n"
                    + " Expected:\n" + _infoTopicResEntity + "\n" + " Found:\n" + _existingTopicResEntity)
        }
        // PushVerseResEntity marks citation as required, while the citation entry in the
        // MoodResEntity block is optional; the same column name carries different rules in the two
        // tables.
        val _columnsPushVerseResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPushVerseResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPushVerseResEntity.put("citation", TableInfo.Column("citation", "TEXT", true, 0, null, 1))
        _columnsPushVerseResEntity.put("prayer", TableInfo.Column("prayer", "TEXT", true, 0, null, 1))
        val _foreignKeysPushVerseResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesPushVerseResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoPushVerseResEntity: TableInfo = TableInfo("PushVerseResEntity",
            _columnsPushVerseResEntity, _foreignKeysPushVerseResEntity, _indicesPushVerseResEntity)
        val _existingPushVerseResEntity: TableInfo? = TableInfo.read(connection, "PushVerseResEntity")
        if (_infoPushVerseResEntity != _existingPushVerseResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "PushVerseResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.PushVerseResEntity).\n"
                    + " Expected:\n" + _infoPushVerseResEntity + "\n" + " Found:\n" + _existingPushVerseResEntity)
        }
        // ImagesResEntity expects four required columns; the check covers type and nullability
        // only, not the content of url or hash.
        val _columnsImagesResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsImagesResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsImagesResEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsImagesResEntity.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        _columnsImagesResEntity.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, 1))
        val _foreignKeysImagesResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesImagesResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoImagesResEntity: TableInfo = TableInfo("ImagesResEntity", _columnsImagesResEntity,
            _foreignKeysImagesResEntity, _indicesImagesResEntity)
        val _existingImagesResEntity: TableInfo? = TableInfo.read(connection, "ImagesResEntity")
        if (_infoImagesResEntity != _existingImagesResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "ImagesResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.ImagesResEntity).\n"
                    + " Expected:\n" + _infoImagesResEntity + "\n" + " Found:\n" + _existingImagesResEntity)
        }
        // QuizDailyImgInfoResEntity is the last block, so a mismatch here is reported only after
        // all fourteen earlier tables have matched.
        val _columnsQuizDailyImgInfoResEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQuizDailyImgInfoResEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsQuizDailyImgInfoResEntity.put("quizUrl", TableInfo.Column("quizUrl", "TEXT", true, 0, null, 1))
        _columnsQuizDailyImgInfoResEntity.put("quizTitle", TableInfo.Column("quizTitle", "TEXT", true, 0, null, 1))
        _columnsQuizDailyImgInfoResEntity.put("quizDesc", TableInfo.Column("quizDesc", "TEXT", true, 0, null, 1))
        val _foreignKeysQuizDailyImgInfoResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesQuizDailyImgInfoResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoQuizDailyImgInfoResEntity: TableInfo = TableInfo("QuizDailyImgInfoResEntity",
            _columnsQuizDailyImgInfoResEntity, _foreignKeysQuizDailyImgInfoResEntity,
            _indicesQuizDailyImgInfoResEntity)
        // The read takes the same table name as the CREATE statement; a spelling that differs here
        // would read a table that does not exist, and the inequality below would be true.
        val _existingQuizDailyImgInfoResEntity: TableInfo? = TableInfo.read(connection,
            "QuizDailyImgInfoResEntity")
        if (_infoQuizDailyImgInfoResEntity != _existingQuizDailyImgInfoResEntity) {
            return RoomOpenDelegate.ValidationResult(false, "QuizDailyImgInfoResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity).\n"
                    + " Expected:\n" + _infoQuizDailyImgInfoResEntity + "\n" + " Found:\n"
                    + _existingQuizDailyImgInfoResEntity)
        }
        // Reached only when none of the fifteen comparisons returned early. A new table needs its
        // own block above this line, or it would never be compared.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
