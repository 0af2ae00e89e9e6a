/*
 * Concrete Room database for schema version 4: it lists the migrations, the watched tables and the
 * DAO wiring. Each DAO sits in its own lazy field, is built on first access and is then reused.
 * Room opens the file through the delegate from createOpenDelegate, and that callback starts the
 * invalidation tracker through onOpenConnection. A new entity table has to be added to both the
 * tracker list and the clearAllTables list, or change notifications and clearing will miss it.
 */
package com.dravelin.bibledailyverse.bible.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.amen.DailyAmenDao
import app.amen.DailyVerseDao
import app.amen.GospelPsalmDao
import app.bible.dao.BibleBookmarkDao
import app.bible.dao.BibleHighlightDao
import app.bible.dao.BibleHighlightDaoImpl
import app.bible.dao.BibleHistoryDao
import app.bible.dao.BibleNoteDao
import app.bible.dao.BibleNoteDaoImpl
import app.bible.dao.BibleProgressDao
import app.database.DefDbSupplierC
import app.database.DefDbSupplierD
import app.database.DefDbSupplierE
import app.database.DefDbSupplierF
import app.database.PlanGospelMigration
import app.database.ResourceEntityMigration
import app.database.SchemaOpenCallback
import app.mood.MoodDao
import androidx.sqlite.SQLiteConnection
import app.note.NoteDao
import app.note.NoteDaoImpl
import app.plan.dao.PlanDao
import app.search.dao.SearchHistoryDao
import app.search.dao.SearchHistoryDaoImpl
import imgcache.ImgCacheDao
import imgcache.ResourceDao
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class DefDB_Impl : DefDB() {
  /**
   * Room chains these migrations by version, so a version-1 file runs 1→2, 2→3 and then 3→4, and a
   * version-3 file runs only the last step; the supplied spec map is not consulted.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>(ResourceEntityMigration(1,
      2), PlanGospelMigration(2, 3), Migration3To4(3, 4))

  /**
   * The two empty maps mean there are no shadow tables and no views; the thirteen names that
   * follow are the tables whose writes notify observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
      this,
      mutableMapOf<String, String>(),
      mutableMapOf<String, Set<String>>(),
      "BibleBookmarkEntity",
      "BibleHighlightEntity",
      "BibleNoteEntity",
      "BibleHistoryEntity",
      "BibleReadProgressEntity",
      "MoodEntity",
      "PlanEntity",
      "DevotionReadEntity",
      "DailyAmen",
      "GospelPsalmData2",
      "DailyVerseData2",
      "SearchHistoryEntity",
      "ImgCacheEntity"
  )

  /**
   * The first argument tells Room that no foreign keys need handling while the thirteen tables are
   * emptied; this list mirrors the tracker's table list.
   */
  public override fun clearAllTables() {
    super.performClear(false, "BibleBookmarkEntity", "BibleHighlightEntity", "BibleNoteEntity",
        "BibleHistoryEntity", "BibleReadProgressEntity", "MoodEntity", "PlanEntity",
        "DevotionReadEntity", "DailyAmen", "GospelPsalmData2", "DailyVerseData2",
        "SearchHistoryEntity", "ImgCacheEntity")
  }

  /**
   * The callback receives this database so it can call back into onOpenConnection when a
   * connection is opened.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openCallback: RoomOpenDelegate = SchemaOpenCallback(this)
    return _openCallback
  }

  /**
   * The set is empty, which matches createAutoMigrations not reading the spec map.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoSpecs: MutableSet<KClass<out AutoMigrationSpec>> =
        mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoSpecs
  }

  /**
   * Every DAO maps to an empty list, so none of the thirteen needs a type converter.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
    put(BibleBookmarkDao::class, emptyList())
    put(BibleHighlightDao::class, emptyList())
    put(BibleNoteDao::class, emptyList())
    put(BibleProgressDao::class, emptyList())
    put(BibleHistoryDao::class, emptyList())
    put(MoodDao::class, emptyList())
    put(PlanDao::class, emptyList())
    put(DailyAmenDao::class, emptyList())
    put(DailyVerseDao::class, emptyList())
    put(GospelPsalmDao::class, emptyList())
    put(NoteDao::class, emptyList())
    put(SearchHistoryDao::class, emptyList())
    put(ResourceDao::class, emptyList())
  }

  /**
   * The supplier is passed as the lazy initializer and the result is cast unchecked to the DAO
   * type; the integer picks which DAO that supplier builds, as with the other supplier-backed
   * fields below.
   */
  private val bookmarkDao: Lazy<BibleBookmarkDao> = lazy(DefDbSupplierC(this, 0)) as Lazy<BibleBookmarkDao>

  private val highlightDao: Lazy<BibleHighlightDao> = lazy { BibleHighlightDaoImpl(this) }

  private val noteDao: Lazy<BibleNoteDao> = lazy { BibleNoteDaoImpl(this) }

  private val progressDao: Lazy<BibleProgressDao> = lazy(DefDbSupplierC(this, 1)) as Lazy<BibleProgressDao>

  private val historyDao: Lazy<BibleHistoryDao> = lazy(DefDbSupplierD(this, 1)) as Lazy<BibleHistoryDao>

  private val moodDao: Lazy<MoodDao> = lazy(DefDbSupplierE(this, 1)) as Lazy<MoodDao>

  private val planDao: Lazy<PlanDao> = lazy(DefDbSupplierF(this, 1)) as Lazy<PlanDao>

  private val audioDao: Lazy<DailyAmenDao> = lazy(DefDbSupplierD(this, 0)) as Lazy<DailyAmenDao>

  private val drawerDao: Lazy<DailyVerseDao> = lazy(DefDbSupplierE(this, 0)) as Lazy<DailyVerseDao>

  private val resourceDao_: Lazy<GospelPsalmDao> = lazy(DefDbSupplierF(this, 0)) as Lazy<GospelPsalmDao>

  private val sourceDao: Lazy<NoteDao> = lazy { NoteDaoImpl(this) }

  private val keywordDao: Lazy<SearchHistoryDao> = lazy { SearchHistoryDaoImpl(this) }

  private val dao: Lazy<ResourceDao> = lazy { ImgCacheDao(this) }

  /**
   * Called by SchemaOpenCallback when the file is opened; the tracker's setup is protected in
   * RoomDatabase.
   */
  fun onOpenConnection(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  /**
   * Unlike the getters below, getNoteDao and getMoodDao are not overrides, so callers need a
   * DefDB_Impl reference to reach them.
   */
  fun getNoteDao(): NoteDao = sourceDao.value

  fun getMoodDao(): MoodDao = moodDao.value

  public override fun getPlanDao(): PlanDao = planDao.value

  public override fun getImgCacheDao(): ResourceDao = dao.value

  public override val dailyVerseDao: DailyVerseDao get() = drawerDao.value

  public override val bibleProgressDao: BibleProgressDao get() = progressDao.value

  public override val bibleHistoryDao: BibleHistoryDao get() = historyDao.value

  public override val bibleNoteDao: BibleNoteDao get() = noteDao.value

  public override val bibleBookmarkDao: BibleBookmarkDao get() = bookmarkDao.value

  public override val gospelPsalmDataDao: GospelPsalmDao get() = resourceDao_.value

  public override val dailyAmenDao: DailyAmenDao get() = audioDao.value

  public override val bibleHighlightDao: BibleHighlightDao get() = highlightDao.value
}
