package app.imgres

/** A content module of /dynamicModule/incrementalAll; value is the reply's "module_name". */
enum class ResModuleType {
    READING, PLAN, DEVOTION, DAILY_VERSE_DAY, DAILY_VERSE_NIGHT, GOSPEL_PSALM, QUIZ_LEVEL, QUIZ_DAILY,
    FUN_FACTS, IMAGES, TOPIC, MOOD, QUIZ_PUSH, PUSH_VERSE, QUIZ_DAILY_IMG_INFO;

    val value: String get() = name.lowercase()
}
