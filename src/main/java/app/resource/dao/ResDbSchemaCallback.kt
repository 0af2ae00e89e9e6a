package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl

import java.util.LinkedHashMap

/**
 * Creates, drops and validates the tables of the resource database.
 */
class ResDbSchemaCallback(
    val database: ResDB_Impl
) : j4.w_2(1, "2149179021331c46546a9bbe2b6bb025", "c54367b38e31eef9973cd5f81195330f") {

    /**
     * Creates the fifteen data tables and then the bookkeeping table. Every statement uses IF NOT
     * EXISTS, so running this again over existing tables raises no error, but an existing table
     * with different columns is also left as it is; only the check in g compares the columns. Each
     * table name here must also appear in b and in g. A table created here but left out of b is
     * never dropped, and one left out of g is never checked.
     */
    override fun a(connection: r4.b_2) {
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `MarkAsReadResEntity` (`id` TEXT NOT NULL, `bookId` TEXT NOT NULL, `chapterId` TEXT NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `PlanResEntity` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `dayPlans` TEXT NOT NULL, `info` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // viewCount and likeCount are declared TEXT, like every column in this schema. The check
        // in g also expects "TEXT" for them, so changing their type means changing both places.
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `DevotionResEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `verse` TEXT NOT NULL, `inspiration` TEXT NOT NULL, `prayer` TEXT NOT NULL, `tag` TEXT NOT NULL, `type` TEXT NOT NULL, `source` TEXT NOT NULL, `viewCount` TEXT NOT NULL, `likeCount` TEXT NOT NULL, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `VerseDayResEntity` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `reference` TEXT NOT NULL, `meditation` TEXT NOT NULL, `prayer` TEXT NOT NULL, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `VerseNightResEntity` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `reference` TEXT NOT NULL, `meditation` TEXT NOT NULL, `prayer` TEXT NOT NULL, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `GospelPsalmResEntity` (`id` TEXT NOT NULL, `gospelReference` TEXT NOT NULL, `psalmReference` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // answer3 and answer4 have no NOT NULL here or in the other two quiz tables. The same is
        // true of citation and sentence in MoodResEntity and of reference and sentence in
        // TopicResEntity. The column entries in g pass false in the fifth argument for exactly
        // these columns, so the two places must change together.
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `QuizLevelResEntity` (`id` TEXT NOT NULL, `quizTitle` TEXT NOT NULL, `rightAnswer` TEXT NOT NULL, `answer1` TEXT NOT NULL, `answer2` TEXT NOT NULL, `answer3` TEXT, `answer4` TEXT, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `QuizPushResEntity` (`id` TEXT NOT NULL, `quizTitle` TEXT NOT NULL, `rightAnswer` TEXT NOT NULL, `answer1` TEXT NOT NULL, `answer2` TEXT NOT NULL, `answer3` TEXT, `answer4` TEXT, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `QuizDailyResEntity` (`id` TEXT NOT NULL, `quizTitle` TEXT NOT NULL, `rightAnswer` TEXT NOT NULL, `answer1` TEXT NOT NULL, `answer2` TEXT NOT NULL, `answer3` TEXT, `answer4` TEXT, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `MoodResEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `citation` TEXT, `sentence` TEXT, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `DidYouKnowResEntity` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `TopicResEntity` (`id` TEXT NOT NULL, `topic` TEXT NOT NULL, `topicId` TEXT NOT NULL, `reference` TEXT, `sentence` TEXT, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `PushVerseResEntity` (`id` TEXT NOT NULL, `citation` TEXT NOT NULL, `prayer` TEXT NOT NULL, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `ImagesResEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`id`))")
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `QuizDailyImgInfoResEntity` (`id` TEXT NOT NULL, `quizUrl` TEXT NOT NULL, `quizTitle` TEXT NOT NULL, `quizDesc` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is created here but b does not drop it, so its row outlives a drop of
        // the data tables.
        r4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // id is the INTEGER PRIMARY KEY, so INSERT OR REPLACE with a fixed id keeps a single row
        // no matter how often this runs. The hash literal is the same as the first string given to
        // the superclass constructor. Editing one without the other leaves them different.
        r4.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2149179021331c46546a9bbe2b6bb025')")
    }

    /**
     * Drops only the fifteen data tables, in the same order they are created. IF EXISTS keeps each
     * statement from failing when its table is absent.
     */
    override fun b(connection: r4.b_2) {
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `MarkAsReadResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `PlanResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `DevotionResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `VerseDayResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `VerseNightResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `GospelPsalmResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `QuizLevelResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `QuizPushResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `QuizDailyResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `MoodResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `DidYouKnowResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `TopicResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `PushVerseResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `ImagesResEntity`")
        r4.a_2.a(connection, "DROP TABLE IF EXISTS `QuizDailyImgInfoResEntity`")
    }

    override fun c(connection: r4.b_2) {
    }

    override fun d(connection: r4.b_2) {
        database.C(connection)
    }

    override fun e(connection: r4.b_2) {
    }

    override fun f(connection: r4.b_2) {
        p4.b_2.a(connection)
    }

    /**
     * Checks each table against the schema declared in a, in the same order. It returns on the
     * first table that differs, so the tables after it are not checked in that call. It returns
     * true with a null message only when all fifteen match.
     */
    override fun g(connection: r4.b_2): j4.w_2.a_2 {
        val _columnsMarkAsReadResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        // The first argument is 1 only for id, the single PRIMARY KEY column in every table, and 0
        // for all other columns. The fifth argument is true exactly where the CREATE statement
        // says NOT NULL. Every block below follows this pattern.
        _columnsMarkAsReadResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsMarkAsReadResEntity.put("bookId", p4.n_2.a_2(0, "bookId", "TEXT", null, true, 1))
        _columnsMarkAsReadResEntity.put("chapterId", p4.n_2.a_2(0, "chapterId", "TEXT", null, true, 1))
        _columnsMarkAsReadResEntity.put("contents", p4.n_2.a_2(0, "contents", "TEXT", null, true, 1))
        // Both sets are empty because the CREATE statements declare no foreign keys and no
        // indices.
        val _foreignKeysMarkAsReadResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesMarkAsReadResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoMarkAsReadResEntity: p4.n_2 = p4.n_2("MarkAsReadResEntity",
            _columnsMarkAsReadResEntity, _foreignKeysMarkAsReadResEntity, _indicesMarkAsReadResEntity)
        // The result is nullable. When it is null, != against the non-null expected description is
        // true, so the table is reported as a mismatch with "Found:" followed by null.
        val _existingMarkAsReadResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "MarkAsReadResEntity")
        if (_infoMarkAsReadResEntity != _existingMarkAsReadResEntity) {
            // The message names the table, then its entity class in parentheses, then the expected
            // description and the found one, each on its own line after a label.
            return j4.w_2.a_2(false, "MarkAsReadResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.MarkAsReadResEntity).\n"
                    + " Expected:\n" + _infoMarkAsReadResEntity + "\n" + " Found:\n" + _existingMarkAsReadResEntity)
        }
        val _columnsPlanResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsPlanResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsPlanResEntity.put("category", p4.n_2.a_2(0, "category", "TEXT", null, true, 1))
        _columnsPlanResEntity.put("dayPlans", p4.n_2.a_2(0, "dayPlans", "TEXT", null, true, 1))
        _columnsPlanResEntity.put("info", p4.n_2.a_2(0, "info", "TEXT", null, true, 1))
        _columnsPlanResEntity.put("title", p4.n_2.a_2(0, "title", "TEXT", null, true, 1))
        _columnsPlanResEntity.put("imageUrl", p4.n_2.a_2(0, "imageUrl", "TEXT", null, true, 1))
        val _foreignKeysPlanResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesPlanResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoPlanResEntity: p4.n_2 = p4.n_2("PlanResEntity", _columnsPlanResEntity,
            _foreignKeysPlanResEntity, _indicesPlanResEntity)
        val _existingPlanResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "PlanResEntity")
        if (_infoPlanResEntity != _existingPlanResEntity) {
            return j4.w_2.a_2(false, "PlanResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity).\n"
                    + " Expected:\n" + _infoPlanResEntity + "\n" + " Found:\n" + _existingPlanResEntity)
        }
        val _columnsDevotionResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsDevotionResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsDevotionResEntity.put("title", p4.n_2.a_2(0, "title", "TEXT", null, true, 1))
        _columnsDevotionResEntity.put("verse", p4.n_2.a_2(0, "verse", "TEXT", null, true, 1))
        _columnsDevotionResEntity.put("inspiration", p4.n_2.a_2(0, "inspiration", "TEXT", null, true, 1))
        _columnsDevotionResEntity.put("prayer", p4.n_2.a_2(0, "prayer", "TEXT", null, true, 1))
        _columnsDevotionResEntity.put("tag", p4.n_2.a_2(0, "tag", "TEXT", null, true, 1))
        _columnsDevotionResEntity.put("type", p4.n_2.a_2(0, "type", "TEXT", null, true, 1))
        _columnsDevotionResEntity.put("source", p4.n_2.a_2(0, "source", "TEXT", null, true, 1))
        _columnsDevotionResEntity.put("viewCount", p4.n_2.a_2(0, "viewCount", "TEXT", null, true, 1))
        _columnsDevotionResEntity.put("likeCount", p4.n_2.a_2(0, "likeCount", "TEXT", null, true, 1))
        val _foreignKeysDevotionResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesDevotionResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoDevotionResEntity: p4.n_2 = p4.n_2("DevotionResEntity",
            _columnsDevotionResEntity, _foreignKeysDevotionResEntity, _indicesDevotionResEntity)
        val _existingDevotionResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "DevotionResEntity")
        if (_infoDevotionResEntity != _existingDevotionResEntity) {
            return j4.w_2.a_2(false, "DevotionResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.DevotionResEntity).\n"
                    + " Expected:\n" + _infoDevotionResEntity + "\n" + " Found:\n" + _existingDevotionResEntity)
        }
        val _columnsVerseDayResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsVerseDayResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsVerseDayResEntity.put("date", p4.n_2.a_2(0, "date", "TEXT", null, true, 1))
        _columnsVerseDayResEntity.put("reference", p4.n_2.a_2(0, "reference", "TEXT", null, true, 1))
        _columnsVerseDayResEntity.put("meditation", p4.n_2.a_2(0, "meditation", "TEXT", null, true, 1))
        _columnsVerseDayResEntity.put("prayer", p4.n_2.a_2(0, "prayer", "TEXT", null, true, 1))
        val _foreignKeysVerseDayResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesVerseDayResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoVerseDayResEntity: p4.n_2 = p4.n_2("VerseDayResEntity",
            _columnsVerseDayResEntity, _foreignKeysVerseDayResEntity, _indicesVerseDayResEntity)
        val _existingVerseDayResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "VerseDayResEntity")
        if (_infoVerseDayResEntity != _existingVerseDayResEntity) {
            return j4.w_2.a_2(false, "VerseDayResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity).\n"
                    + " Expected:\n" + _infoVerseDayResEntity + "\n" + " Found:\n" + _existingVerseDayResEntity)
        }
        val _columnsVerseNightResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsVerseNightResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsVerseNightResEntity.put("date", p4.n_2.a_2(0, "date", "TEXT", null, true, 1))
        _columnsVerseNightResEntity.put("reference", p4.n_2.a_2(0, "reference", "TEXT", null, true, 1))
        _columnsVerseNightResEntity.put("meditation", p4.n_2.a_2(0, "meditation", "TEXT", null, true, 1))
        _columnsVerseNightResEntity.put("prayer", p4.n_2.a_2(0, "prayer", "TEXT", null, true, 1))
        val _foreignKeysVerseNightResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesVerseNightResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoVerseNightResEntity: p4.n_2 = p4.n_2("VerseNightResEntity",
            _columnsVerseNightResEntity, _foreignKeysVerseNightResEntity, _indicesVerseNightResEntity)
        val _existingVerseNightResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "VerseNightResEntity")
        if (_infoVerseNightResEntity != _existingVerseNightResEntity) {
            return j4.w_2.a_2(false, "VerseNightResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity).\n"
                    + " Expected:\n" + _infoVerseNightResEntity + "\n" + " Found:\n" + _existingVerseNightResEntity)
        }
        val _columnsGospelPsalmResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsGospelPsalmResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsGospelPsalmResEntity.put("gospelReference", p4.n_2.a_2(0, "gospelReference", "TEXT", null, true, 1))
        _columnsGospelPsalmResEntity.put("psalmReference", p4.n_2.a_2(0, "psalmReference", "TEXT", null, true, 1))
        val _foreignKeysGospelPsalmResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesGospelPsalmResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoGospelPsalmResEntity: p4.n_2 = p4.n_2("GospelPsalmResEntity",
            _columnsGospelPsalmResEntity, _foreignKeysGospelPsalmResEntity, _indicesGospelPsalmResEntity)
        val _existingGospelPsalmResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "GospelPsalmResEntity")
        if (_infoGospelPsalmResEntity != _existingGospelPsalmResEntity) {
            return j4.w_2.a_2(false, "GospelPsalmResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity).\n"
                    + " Expected:\n" + _infoGospelPsalmResEntity + "\n" + " Found:\n" + _existingGospelPsalmResEntity)
        }
        // QuizLevelResEntity, QuizPushResEntity and QuizDailyResEntity have the same seven
        // columns. A column change meant for all three must be repeated in each of the three
        // blocks here and in each of the three CREATE statements.
        val _columnsQuizLevelResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsQuizLevelResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsQuizLevelResEntity.put("quizTitle", p4.n_2.a_2(0, "quizTitle", "TEXT", null, true, 1))
        _columnsQuizLevelResEntity.put("rightAnswer", p4.n_2.a_2(0, "rightAnswer", "TEXT", null, true, 1))
        _columnsQuizLevelResEntity.put("answer1", p4.n_2.a_2(0, "answer1", "TEXT", null, true, 1))
        _columnsQuizLevelResEntity.put("answer2", p4.n_2.a_2(0, "answer2", "TEXT", null, true, 1))
        // answer3 and answer4 pass false because their CREATE statement leaves out NOT NULL for
        // them.
        _columnsQuizLevelResEntity.put("answer3", p4.n_2.a_2(0, "answer3", "TEXT", null, false, 1))
        _columnsQuizLevelResEntity.put("answer4", p4.n_2.a_2(0, "answer4", "TEXT", null, false, 1))
        val _foreignKeysQuizLevelResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesQuizLevelResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoQuizLevelResEntity: p4.n_2 = p4.n_2("QuizLevelResEntity",
            _columnsQuizLevelResEntity, _foreignKeysQuizLevelResEntity, _indicesQuizLevelResEntity)
        val _existingQuizLevelResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "QuizLevelResEntity")
        if (_infoQuizLevelResEntity != _existingQuizLevelResEntity) {
            return j4.w_2.a_2(false, "QuizLevelResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.QuizLevelResEntity).\n"
                    + " Expected:\n" + _infoQuizLevelResEntity + "\n" + " Found:\n" + _existingQuizLevelResEntity)
        }
        val _columnsQuizPushResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsQuizPushResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsQuizPushResEntity.put("quizTitle", p4.n_2.a_2(0, "quizTitle", "TEXT", null, true, 1))
        _columnsQuizPushResEntity.put("rightAnswer", p4.n_2.a_2(0, "rightAnswer", "TEXT", null, true, 1))
        _columnsQuizPushResEntity.put("answer1", p4.n_2.a_2(0, "answer1", "TEXT", null, true, 1))
        _columnsQuizPushResEntity.put("answer2", p4.n_2.a_2(0, "answer2", "TEXT", null, true, 1))
        _columnsQuizPushResEntity.put("answer3", p4.n_2.a_2(0, "answer3", "TEXT", null, false, 1))
        _columnsQuizPushResEntity.put("answer4", p4.n_2.a_2(0, "answer4", "TEXT", null, false, 1))
        val _foreignKeysQuizPushResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesQuizPushResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoQuizPushResEntity: p4.n_2 = p4.n_2("QuizPushResEntity",
            _columnsQuizPushResEntity, _foreignKeysQuizPushResEntity, _indicesQuizPushResEntity)
        val _existingQuizPushResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "QuizPushResEntity")
        if (_infoQuizPushResEntity != _existingQuizPushResEntity) {
            return j4.w_2.a_2(false, "QuizPushResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.QuizPushResEntity).\n"
                    + " Expected:\n" + _infoQuizPushResEntity + "\n" + " Found:\n" + _existingQuizPushResEntity)
        }
        val _columnsQuizDailyResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsQuizDailyResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsQuizDailyResEntity.put("quizTitle", p4.n_2.a_2(0, "quizTitle", "TEXT", null, true, 1))
        _columnsQuizDailyResEntity.put("rightAnswer", p4.n_2.a_2(0, "rightAnswer", "TEXT", null, true, 1))
        _columnsQuizDailyResEntity.put("answer1", p4.n_2.a_2(0, "answer1", "TEXT", null, true, 1))
        _columnsQuizDailyResEntity.put("answer2", p4.n_2.a_2(0, "answer2", "TEXT", null, true, 1))
        _columnsQuizDailyResEntity.put("answer3", p4.n_2.a_2(0, "answer3", "TEXT", null, false, 1))
        _columnsQuizDailyResEntity.put("answer4", p4.n_2.a_2(0, "answer4", "TEXT", null, false, 1))
        val _foreignKeysQuizDailyResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesQuizDailyResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoQuizDailyResEntity: p4.n_2 = p4.n_2("QuizDailyResEntity",
            _columnsQuizDailyResEntity, _foreignKeysQuizDailyResEntity, _indicesQuizDailyResEntity)
        val _existingQuizDailyResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "QuizDailyResEntity")
        if (_infoQuizDailyResEntity != _existingQuizDailyResEntity) {
            return j4.w_2.a_2(false, "QuizDailyResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyResEntity).\n"
                    + " Expected:\n" + _infoQuizDailyResEntity + "\n" + " Found:\n" + _existingQuizDailyResEntity)
        }
        val _columnsMoodResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsMoodResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsMoodResEntity.put("type", p4.n_2.a_2(0, "type", "TEXT", null, true, 1))
        _columnsMoodResEntity.put("citation", p4.n_2.a_2(0, "citation", "TEXT", null, false, 1))
        _columnsMoodResEntity.put("sentence", p4.n_2.a_2(0, "sentence", "TEXT", null, false, 1))
        val _foreignKeysMoodResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesMoodResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoMoodResEntity: p4.n_2 = p4.n_2("MoodResEntity", _columnsMoodResEntity,
            _foreignKeysMoodResEntity, _indicesMoodResEntity)
        val _existingMoodResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "MoodResEntity")
        if (_infoMoodResEntity != _existingMoodResEntity) {
            return j4.w_2.a_2(false, "MoodResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.MoodResEntity).\n"
                    + " Expected:\n" + _infoMoodResEntity + "\n" + " Found:\n" + _existingMoodResEntity)
        }
        val _columnsDidYouKnowResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsDidYouKnowResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsDidYouKnowResEntity.put("content", p4.n_2.a_2(0, "content", "TEXT", null, true, 1))
        _columnsDidYouKnowResEntity.put("source", p4.n_2.a_2(0, "source", "TEXT", null, true, 1))
        val _foreignKeysDidYouKnowResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesDidYouKnowResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoDidYouKnowResEntity: p4.n_2 = p4.n_2("DidYouKnowResEntity",
            _columnsDidYouKnowResEntity, _foreignKeysDidYouKnowResEntity, _indicesDidYouKnowResEntity)
        val _existingDidYouKnowResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "DidYouKnowResEntity")
        if (_infoDidYouKnowResEntity != _existingDidYouKnowResEntity) {
            return j4.w_2.a_2(false, "DidYouKnowResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.DidYouKnowResEntity).\n"
                    + " Expected:\n" + _infoDidYouKnowResEntity + "\n" + " Found:\n" + _existingDidYouKnowResEntity)
        }
        val _columnsTopicResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsTopicResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsTopicResEntity.put("topic", p4.n_2.a_2(0, "topic", "TEXT", null, true, 1))
        _columnsTopicResEntity.put("topicId", p4.n_2.a_2(0, "topicId", "TEXT", null, true, 1))
        _columnsTopicResEntity.put("reference", p4.n_2.a_2(0, "reference", "TEXT", null, false, 1))
        _columnsTopicResEntity.put("sentence", p4.n_2.a_2(0, "sentence", "TEXT", null, false, 1))
        val _foreignKeysTopicResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesTopicResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoTopicResEntity: p4.n_2 = p4.n_2("TopicResEntity", _columnsTopicResEntity,
            _foreignKeysTopicResEntity, _indicesTopicResEntity)
        val _existingTopicResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "TopicResEntity")
        if (_infoTopicResEntity != _existingTopicResEntity) {
            return j4.w_2.a_2(false, "TopicResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.TopicResEntity).\n"
                    + " Expected:\n" + _infoTopicResEntity + "\n" + " Found:\n" + _existingTopicResEntity)
        }
        val _columnsPushVerseResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsPushVerseResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsPushVerseResEntity.put("citation", p4.n_2.a_2(0, "citation", "TEXT", null, true, 1))
        _columnsPushVerseResEntity.put("prayer", p4.n_2.a_2(0, "prayer", "TEXT", null, true, 1))
        val _foreignKeysPushVerseResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesPushVerseResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoPushVerseResEntity: p4.n_2 = p4.n_2("PushVerseResEntity",
            _columnsPushVerseResEntity, _foreignKeysPushVerseResEntity, _indicesPushVerseResEntity)
        val _existingPushVerseResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "PushVerseResEntity")
        if (_infoPushVerseResEntity != _existingPushVerseResEntity) {
            return j4.w_2.a_2(false, "PushVerseResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.PushVerseResEntity).\n"
                    + " Expected:\n" + _infoPushVerseResEntity + "\n" + " Found:\n" + _existingPushVerseResEntity)
        }
        val _columnsImagesResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsImagesResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsImagesResEntity.put("type", p4.n_2.a_2(0, "type", "TEXT", null, true, 1))
        _columnsImagesResEntity.put("url", p4.n_2.a_2(0, "url", "TEXT", null, true, 1))
        _columnsImagesResEntity.put("hash", p4.n_2.a_2(0, "hash", "TEXT", null, true, 1))
        val _foreignKeysImagesResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesImagesResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoImagesResEntity: p4.n_2 = p4.n_2("ImagesResEntity", _columnsImagesResEntity,
            _foreignKeysImagesResEntity, _indicesImagesResEntity)
        val _existingImagesResEntity: p4.n_2? = p4.n_2.b_2.a(connection, "ImagesResEntity")
        if (_infoImagesResEntity != _existingImagesResEntity) {
            return j4.w_2.a_2(false, "ImagesResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.ImagesResEntity).\n"
                    + " Expected:\n" + _infoImagesResEntity + "\n" + " Found:\n" + _existingImagesResEntity)
        }
        val _columnsQuizDailyImgInfoResEntity: MutableMap<String, p4.n_2.a_2> = LinkedHashMap()
        _columnsQuizDailyImgInfoResEntity.put("id", p4.n_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsQuizDailyImgInfoResEntity.put("quizUrl", p4.n_2.a_2(0, "quizUrl", "TEXT", null, true, 1))
        _columnsQuizDailyImgInfoResEntity.put("quizTitle", p4.n_2.a_2(0, "quizTitle", "TEXT", null, true, 1))
        _columnsQuizDailyImgInfoResEntity.put("quizDesc", p4.n_2.a_2(0, "quizDesc", "TEXT", null, true, 1))
        val _foreignKeysQuizDailyImgInfoResEntity: MutableSet<Nothing> = mutableSetOf()
        val _indicesQuizDailyImgInfoResEntity: MutableSet<Nothing> = mutableSetOf()
        val _infoQuizDailyImgInfoResEntity: p4.n_2 = p4.n_2("QuizDailyImgInfoResEntity",
            _columnsQuizDailyImgInfoResEntity, _foreignKeysQuizDailyImgInfoResEntity,
            _indicesQuizDailyImgInfoResEntity)
        val _existingQuizDailyImgInfoResEntity: p4.n_2? = p4.n_2.b_2.a(connection,
            "QuizDailyImgInfoResEntity")
        if (_infoQuizDailyImgInfoResEntity != _existingQuizDailyImgInfoResEntity) {
            return j4.w_2.a_2(false, "QuizDailyImgInfoResEntity(com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity).\n"
                    + " Expected:\n" + _infoQuizDailyImgInfoResEntity + "\n" + " Found:\n"
                    + _existingQuizDailyImgInfoResEntity)
        }
        // Reached only after all fifteen comparisons found equal descriptions.
        return j4.w_2.a_2(true, null)
    }
}
