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
import app.bible.dao.BibleHistoryDao
import app.bible.dao.BibleNoteDao
import app.bible.dao.BibleProgressDao
import app.database.DefDbSupplierC
import app.database.DefDbSupplierD
import app.database.DefDbSupplierE
import app.database.DefDbSupplierF
import app.database.PlanGospelMigration
import app.database.ResourceEntityMigration
import app.database.SchemaOpenCallback
import app.mood.MoodDao
import app.note.NoteDao
import app.notify.ProviderFunction
import app.notify.SwitchFactory
import app.plan.dao.PlanDao
import app.resource.dao.ProviderLambda
import app.search.dao.SearchHistoryDao
import app.supply.DaoSupplier
import imgcache.ResourceDao
import kotlin.reflect.KClass
import unnamed.ResultSupplier

public class DefDB_Impl : DefDB() {
  /**
   * Steps chain by version, 1→2, 2→3 and 3→4, so a file at any of versions 1 to 3 can be brought
   * up to 4. A gap or overlap between pairs would leave some older file without a path.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>(ResourceEntityMigration(1,
      2), PlanGospelMigration(2, 3), Migration3To4(3, 4))

  /**
   * Queries on these tables are re-run when a write touches them. Names must match the table names
   * exactly, including the "2" tables created by Migration3To4. A table left out here would leave
   * its observers stale.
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
   * Opening the file and handling its schema are handed to SchemaOpenCallback, which is given this
   * database.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openCallback: RoomOpenDelegate = SchemaOpenCallback(this)
    return _openCallback
  }

  /**
   * Empty: none of the migrations listed above needs a spec instance.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoSpecs: MutableSet<KClass<out AutoMigrationSpec>> =
        mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoSpecs
  }

  /**
   * Every DAO is listed with no type converters.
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
   * Each DAO is built on first access and reused after that. Kotlin's default lazy is
   * synchronized, so concurrent first calls still get one instance.
   */
  private val bookmarkDao: Lazy<BibleBookmarkDao> = lazy(DefDbSupplierC(this, 0))

  private val highlightDao: Lazy<BibleHighlightDao> = lazy(SwitchFactory(this, 13))

  private val noteDao: Lazy<BibleNoteDao> = lazy(ResultSupplier(this, 8))

  private val progressDao: Lazy<BibleProgressDao> = lazy(DefDbSupplierC(this, 1))

  private val historyDao: Lazy<BibleHistoryDao> = lazy(DefDbSupplierD(this, 1))

  private val moodDao: Lazy<MoodDao> = lazy(DefDbSupplierE(this, 1))

  private val planDao: Lazy<PlanDao> = lazy(DefDbSupplierF(this, 1))

  private val audioDao: Lazy<DailyAmenDao> = lazy(DefDbSupplierD(this, 0))

  private val drawerDao: Lazy<DailyVerseDao> = lazy(DefDbSupplierE(this, 0))

  private val resourceDao_: Lazy<GospelPsalmDao> = lazy(DefDbSupplierF(this, 0))

  private val sourceDao: Lazy<NoteDao> = lazy(ProviderFunction(this, 11))

  private val keywordDao: Lazy<SearchHistoryDao> = lazy(DaoSupplier(this, 9))

  private val dao: Lazy<ResourceDao> = lazy(ProviderLambda(this, 11))

  fun getNoteDao(): NoteDao = sourceDao.value

  fun getMoodDao(): MoodDao = moodDao.value

  public override fun getRepository(): PlanDao = planDao.value

  public override fun getDataSource(): ResourceDao = dao.value

  public override fun getPreferences(): DailyVerseDao = drawerDao.value

  public override fun getFontSettings(): BibleProgressDao = progressDao.value

  public override fun getSizeSettings(): BibleHistoryDao = historyDao.value

  public override fun getLineSettings(): BibleNoteDao = noteDao.value

  public override fun getColorSettings(): BibleBookmarkDao = bookmarkDao.value

  public override fun getNavigation(): GospelPsalmDao = resourceDao_.value

  public override fun getUiState(): DailyAmenDao = audioDao.value

  public override fun getAudioSettings(): BibleHighlightDao = highlightDao.value
}
