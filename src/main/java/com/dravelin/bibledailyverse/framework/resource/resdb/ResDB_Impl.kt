package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.room.InvalidationTracker
import app.resource.dao.GospelPsalmDao2
import app.resource.dao.GospelPsalmResDao
import dao.LazyFactoryA
import dao.LazyFactoryV
import dao.LazyFactoryW
import dao.LazyFactoryX
import dao.LazyFactoryY
import dao.LazyFactoryZ
import app.resource.dao.MarkAsReadResDao
import app.resource.dao.MoodResDao
import app.resource.dao.PlanDao
import app.resource.dao.ProviderLambda
import app.resource.dao.QuizDailyResDao
import app.resource.dao.QuizPushResDao
import app.resource.dao.ResDbSchemaCallback
import app.resource.dao.ResourceQueryDao
import app.resource.dao.ResourceQueryDao2
import app.resource.dao.ResourceWriteDao
import app.resource.dao.ResourceWriteDao2
import app.resource.dao.VerseDayDao
import app.resource.dao.VerseNightResDao
import app.resource.dao.VerseQueryDao
import app.resource.dao.VerseQueryDao2
import kotlin.reflect.KClass
import app.notify.ProviderFunction
import provider.LazyFactoryN
import schema.OpenDelegate

/**
 * Each DAO is built by its factory on the first read of value. lazy's default mode is
 * synchronized, so each field holds at most one instance.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class ResDB_Impl : ResDB() {
  /**
   * The cast is unchecked because of type erasure, so a wrong DAO type only fails with
   * ClassCastException where value is used.
   */
  @JvmField
  val markAsReadDao: Lazy<MarkAsReadResDao> = lazy(LazyFactoryV(this, 0)) as Lazy<MarkAsReadResDao>

  @JvmField
  val planDao: Lazy<ResourceWriteDao> = lazy(LazyFactoryX(this, 1)) as Lazy<ResourceWriteDao>

  @JvmField
  val devotionDao: Lazy<MoodResDao> = lazy(LazyFactoryY(this, 1)) as Lazy<MoodResDao>

  @JvmField
  val verseDayDao: Lazy<VerseDayDao> = lazy(LazyFactoryZ(this, 1)) as Lazy<VerseDayDao>

  @JvmField
  val verseNightDao: Lazy<VerseNightResDao> = lazy(LazyFactoryA(this, 1)) as Lazy<VerseNightResDao>

  @JvmField
  val gospelPsalmDao: Lazy<GospelPsalmResDao> = lazy(LazyFactoryW(this, 0)) as Lazy<GospelPsalmResDao>

  @JvmField
  val quizLevelDao: Lazy<ResourceQueryDao2> = lazy(LazyFactoryX(this, 0)) as Lazy<ResourceQueryDao2>

  @JvmField
  val quizPushDao: Lazy<QuizPushResDao> = lazy(LazyFactoryY(this, 0)) as Lazy<QuizPushResDao>

  @JvmField
  val quizDailyDao: Lazy<VerseQueryDao2> = lazy(LazyFactoryZ(this, 0)) as Lazy<VerseQueryDao2>

  @JvmField
  val moodDao: Lazy<GospelPsalmDao2> = lazy(LazyFactoryA(this, 0)) as Lazy<GospelPsalmDao2>

  @JvmField
  val didYouKnowDao: Lazy<PlanDao> = lazy(ProviderFunction(this, 2)) as Lazy<PlanDao>

  @JvmField
  val topicDao: Lazy<VerseQueryDao> = lazy(LazyFactoryN(this, 1)) as Lazy<VerseQueryDao>

  @JvmField
  val pushVerseDao: Lazy<ResourceQueryDao> = lazy(ProviderLambda(this, 0)) as Lazy<ResourceQueryDao>

  @JvmField
  val imagesDao: Lazy<ResourceWriteDao2> = lazy(LazyFactoryV(this, 1)) as Lazy<ResourceWriteDao2>

  @JvmField
  val quizDailyImgInfoDao: Lazy<QuizDailyResDao> = lazy(LazyFactoryW(this, 1)) as Lazy<QuizDailyResDao>

  override fun q(): OpenDelegate = ResDbSchemaCallback(this)

  /**
   * The argument is ignored; every call returns a new empty list.
   */
  override fun o(
    autoMigrationSpecs: LinkedHashMap<*, *>,
  ): List<*> = ArrayList<Any>()

  /**
   * Both maps stay empty, so there are no shadow tables and no views. Each of the 15 strings is a
   * table whose changes are tracked.
   */
  override fun p(): InvalidationTracker {
    val map = LinkedHashMap<String, String>()
    val map1 = LinkedHashMap<String, Set<String>>()
    return InvalidationTracker(this, map, map1, "MarkAsReadResEntity", "PlanResEntity", "DevotionResEntity",
      "VerseDayResEntity", "VerseNightResEntity", "GospelPsalmResEntity", "QuizLevelResEntity",
      "QuizPushResEntity", "QuizDailyResEntity", "MoodResEntity", "DidYouKnowResEntity", "TopicResEntity",
      "PushVerseResEntity", "ImagesResEntity", "QuizDailyImgInfoResEntity")
  }

  /**
   * Always an empty set.
   */
  override fun v(): Set<KClass<Any>> = LinkedHashSet()

  /**
   * One entry per DAO type held in the fields above, in the same order.
   */
  override fun x(): LinkedHashMap<KClass<*>, List<*>> {
    val map = LinkedHashMap<KClass<*>, List<*>>()
    // none of the DAOs needs a type converter
    val empty = emptyList<Any>()
    map.put(MarkAsReadResDao::class, empty)
    map.put(ResourceWriteDao::class, empty)
    map.put(MoodResDao::class, empty)
    map.put(VerseDayDao::class, empty)
    map.put(VerseNightResDao::class, empty)
    map.put(GospelPsalmResDao::class, empty)
    map.put(ResourceQueryDao2::class, empty)
    map.put(QuizPushResDao::class, empty)
    map.put(VerseQueryDao2::class, empty)
    map.put(GospelPsalmDao2::class, empty)
    map.put(PlanDao::class, empty)
    map.put(VerseQueryDao::class, empty)
    map.put(ResourceQueryDao::class, empty)
    map.put(ResourceWriteDao2::class, empty)
    map.put(QuizDailyResDao::class, empty)
    return map
  }

  /**
   * The first call builds the DAO; later calls return that same instance.
   */
  public override fun getQuizDailyImgInfoDao(): QuizDailyResDao = quizDailyImgInfoDao.value

  public override fun getQuizDailyDao(): VerseQueryDao2 = quizDailyDao.value
}
