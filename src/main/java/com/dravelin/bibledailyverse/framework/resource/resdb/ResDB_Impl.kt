/*
 * Room database implementation for the resource tables: it keeps one lazily built DAO per table
 * and answers Room's setup hooks with an open delegate, an empty auto-migration list, an
 * invalidation tracker and a type-converter map. Room takes the delegate from createOpenDelegate,
 * and the delegate passes the opened connection back to onOpenConnection so the tracker can start
 * watching it. The same fifteen table names appear in createInvalidationTracker and
 * clearAllTables, so adding a table means adding it to both lists.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.resource.dao.DevotionResDao
import app.resource.dao.DevotionResDaoImpl
import app.resource.dao.DidYouKnowResDao
import app.resource.dao.DidYouKnowResDaoImpl
import app.resource.dao.GospelPsalmDao
import app.resource.dao.GospelPsalmResDao
import app.resource.dao.ImagesResDao
import app.resource.dao.ImagesResDaoImpl
import app.resource.dao.MarkAsReadResDao
import app.resource.dao.MarkAsReadResDaoImpl
import app.resource.dao.MoodResDao
import app.resource.dao.MoodResDao_Impl
import app.resource.dao.PlanResDaoImpl
import app.resource.dao.PushVerseResDaoImpl
import app.resource.dao.QuizDailyDao
import app.resource.dao.QuizDailyResDao
import app.resource.dao.QuizDailyResDaoImpl
import app.resource.dao.QuizLevelResDao
import app.resource.dao.QuizLevelResDaoImpl
import app.resource.dao.QuizPushResDao
import app.resource.dao.QuizPushResDaoImpl
import app.resource.dao.ResDbSchemaCallback
import app.resource.dao.ResourceQueryDao
import app.resource.dao.ResourceWriteDao
import app.resource.dao.TopicResDaoImpl
import app.resource.dao.VerseDayResDao
import app.resource.dao.VerseDayResDaoImpl
import app.resource.dao.VerseNightResDao
import app.resource.dao.VerseNightResDaoImpl
import app.resource.dao.VerseQueryDao
import app.resource.dao.VerseQueryDao2
import kotlin.reflect.KClass

/**
 * Each DAO is built by its lambda on the first read of value. lazy's default mode is
 * synchronized, so each field holds at most one instance.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class ResDB_Impl : ResDB() {
  @JvmField
  val markAsReadDao: Lazy<MarkAsReadResDao> = lazy { MarkAsReadResDaoImpl(this) }

  @JvmField
  val planDao: Lazy<ResourceWriteDao> = lazy { PlanResDaoImpl(this) }

  @JvmField
  val devotionDao: Lazy<DevotionResDao> = lazy { DevotionResDaoImpl(this) }

  @JvmField
  val verseDayDao: Lazy<VerseDayResDao> = lazy { VerseDayResDaoImpl(this) }

  @JvmField
  val verseNightDao: Lazy<VerseNightResDao> = lazy { VerseNightResDaoImpl(this) }

  @JvmField
  val gospelPsalmDao: Lazy<GospelPsalmResDao> = lazy { GospelPsalmDao(this) }

  @JvmField
  val quizLevelDao: Lazy<QuizLevelResDao> = lazy { QuizLevelResDaoImpl(this) }

  @JvmField
  val quizPushDao: Lazy<QuizPushResDao> = lazy { QuizPushResDaoImpl(this) }

  /**
   * Typed as VerseQueryDao2 and built from QuizDailyDao; getQuizDailyDao returns this one, not
   * quizDailyImgInfoDao, whose type is QuizDailyResDao.
   */
  @JvmField
  val quizDailyDao: Lazy<VerseQueryDao2> = lazy { QuizDailyDao(this) }

  @JvmField
  val moodDao: Lazy<MoodResDao> = lazy { MoodResDao_Impl(this) }

  @JvmField
  val didYouKnowDao: Lazy<DidYouKnowResDao> = lazy { DidYouKnowResDaoImpl(this) }

  @JvmField
  val topicDao: Lazy<VerseQueryDao> = lazy { TopicResDaoImpl(this) }

  @JvmField
  val pushVerseDao: Lazy<ResourceQueryDao> = lazy { PushVerseResDaoImpl(this) }

  @JvmField
  val imagesDao: Lazy<ImagesResDao> = lazy { ImagesResDaoImpl(this) }

  @JvmField
  val quizDailyImgInfoDao: Lazy<QuizDailyResDao> = lazy { QuizDailyResDaoImpl(this) }

  override fun createOpenDelegate(): RoomOpenDelegate = ResDbSchemaCallback(this)

  /**
   * There are no auto-migrations: the spec map is ignored and an empty mutable list is returned,
   * matching the empty set from getRequiredAutoMigrationSpecClasses.
   */
  override fun createAutoMigrations(
    autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
  ): List<Migration> = ArrayList<Migration>()

  override fun createInvalidationTracker(): InvalidationTracker {
    // Shadow-table map, left empty, so no full-text-search shadow table is mapped to its content
    // table.
    val map = LinkedHashMap<String, String>()
    // View-to-tables map, left empty, so no database view is tracked.
    val map1 = LinkedHashMap<String, Set<String>>()
    // Observers are notified only for these table names; a table missing here would get writes
    // that trigger no refresh.
    return InvalidationTracker(this, map, map1, "MarkAsReadResEntity", "PlanResEntity", "DevotionResEntity",
      "VerseDayResEntity", "VerseNightResEntity", "GospelPsalmResEntity", "QuizLevelResEntity",
      "QuizPushResEntity", "QuizDailyResEntity", "MoodResEntity", "DidYouKnowResEntity", "TopicResEntity",
      "PushVerseResEntity", "ImagesResEntity", "QuizDailyImgInfoResEntity")
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Keyed by DAO interface type, so the fifteen keys are the types the lazy fields expose, for
    // example VerseQueryDao for the topic DAO, not the implementation classes.
    val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // none of the DAOs needs a type converter
    val empty = emptyList<KClass<*>>()
    map.put(MarkAsReadResDao::class, empty)
    map.put(ResourceWriteDao::class, empty)
    map.put(DevotionResDao::class, empty)
    map.put(VerseDayResDao::class, empty)
    map.put(VerseNightResDao::class, empty)
    map.put(GospelPsalmResDao::class, empty)
    map.put(QuizLevelResDao::class, empty)
    map.put(QuizPushResDao::class, empty)
    map.put(VerseQueryDao2::class, empty)
    map.put(MoodResDao::class, empty)
    map.put(DidYouKnowResDao::class, empty)
    map.put(VerseQueryDao::class, empty)
    map.put(ResourceQueryDao::class, empty)
    map.put(ImagesResDao::class, empty)
    map.put(QuizDailyResDao::class, empty)
    return map
  }

  override fun clearAllTables() {
    // false tells Room no table has foreign keys, so it skips toggling foreign-key enforcement;
    // rows are deleted from every listed table, and this list must stay in step with the
    // tracker's.
    super.performClear(false, "MarkAsReadResEntity", "PlanResEntity", "DevotionResEntity", "VerseDayResEntity",
      "VerseNightResEntity", "GospelPsalmResEntity", "QuizLevelResEntity", "QuizPushResEntity", "QuizDailyResEntity",
      "MoodResEntity", "DidYouKnowResEntity", "TopicResEntity", "PushVerseResEntity", "ImagesResEntity",
      "QuizDailyImgInfoResEntity")
  }

  /**
   * Called by ResDbSchemaCallback when the file is opened; the tracker's setup is protected in
   * RoomDatabase.
   */
  fun onOpenConnection(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  /**
   * Reading value builds QuizDailyResDaoImpl on the first call and returns that same instance
   * afterwards.
   */
  public override fun getQuizDailyImgInfoDao(): QuizDailyResDao = quizDailyImgInfoDao.value

  public override fun getQuizDailyDao(): VerseQueryDao2 = quizDailyDao.value
}
