/*
 * Serves one daily verse and one gospel/psalm entry for each date string and Day/Night period.
 * getTodayVerse and getTodayGospel first check an in-memory copy, then the stored row for that
 * date and period, and otherwise pick a random new resource and save it. Each getter has its own
 * mutex around the check and the fill, so concurrent callers share one result. Stored rows are
 * refilled on every read: the image comes from the image cache and the verse or gospel content
 * from ResDB. preload and hasDataForDay write and query Amen records by time and period.
 */
package com.dravelin.bibledailyverse.module.amen

import app.amen.DailyAmen as DailyAmenRecord
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import app.amen.ThemeMode
import com.blankj.utilcode.util.TimeUtils
import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import app.imgres.ResManager
import app.imgres.ResourceCategory
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Cache để tránh load data DailyVerse và GospelPsalm nhiều lần
 */
object DailyDataCache {
    
    /**
     * Resolved once, on first use; it holds the per-day rows and Amen records, while resDb
     * supplies the verse and gospel content.
     */
    private val resDbLazy by lazy {
        DatabaseHolder.instance
    }
    /**
     * Evaluated on every access and cast to ResDB_Impl; any other ResDB implementation throws
     * ClassCastException here.
     */
    private val resDb
        get() = ResDB.getInstance() as ResDB_Impl
    private val imageManagerLazy by lazy {
        ResManager.imgManager
    }

    /**
     * Keeps the last preload launch so that a repeated call cancels an unfinished insert before
     * starting a new one.
     */
    private var preloadJob: Job? = null
    
    /**
     * Records an Amen: the current time and period.
     */
    fun preload() {
        preloadJob?.cancel()
        preloadJob = MainScope().launch(Dispatchers.Main) {
            val now = System.currentTimeMillis()
            val timePeriod = getTimePeriod(now)
            resDbLazy.dailyAmenDao.insertAll(DailyAmenRecord(
                now, timePeriod
            ))
        }
    }

    /**
     * Result of the last getTodayVerse call, reused only while both its date and its period still
     * match the current time.
     */
    var cachedDailyVerse: DailyVerseData2? = null
    var cachedGospelPsalm: GospelPsalmData2? = null

    private val dailyMutex = Mutex()
    private val gospelMutex = Mutex()

    /**
     * Uses the device's default time zone; hours 5 through 17 inclusive are Day. So 17:59 is Day,
     * while 18:00 and 04:59 are Night.
     */
    fun getTimePeriod(time: Long): ThemeMode {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.timeInMillis = time
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        return if (hour in 5..17) ThemeMode.Day else ThemeMode.Night
    }

    /**
     * Picks an image and a random verse of the matching period, skipping verse ids already stored
     * for that period. The result is force-unwrapped with !!, so a null from either query throws
     * NullPointerException.
     */
    private suspend fun loadDailyVerse(
        date: String,
        type: ThemeMode,
    ): DailyVerseData2 {
        val imageRes = getCachedVerseImage(type)
        val row = if (type != ThemeMode.Day) {
            val nightVerseRes = resDb.verseNightDao.value.queryRandomExcludingIds(getDailyVerseIds(type))!!
            DailyVerseData2(
                date = date,
                type = type,
                imageId = imageRes?.id,
                dailyVerseId = nightVerseRes.id,
                imageRes = imageRes,
                nightVerseRes = nightVerseRes
            )
        } else {
            val dayVerseRes = resDb.verseDayDao.value.queryRandomExcludingIdsOrAny(getDailyVerseIds(type))!!
            DailyVerseData2(
                date = date,
                type = type,
                imageId = imageRes?.id,
                dailyVerseId = dayVerseRes.id,
                imageRes = imageRes,
                dayVerseRes = dayVerseRes
            )
        }
        // Saving the row means a later getDailyVerse with the same date and type reuses this
        // choice instead of drawing again.
        resDbLazy.dailyVerseDao.insertAll(row)
        return row
    }

    private suspend fun loadGospelPsalm(
        date: String,
        type: ThemeMode,
    ): GospelPsalmData2 {
        // Exclusion here covers gospel ids from every stored row of any type, whereas verses are
        // filtered by period; a null gospelRes is saved as a null id.
        val allData = resDbLazy.gospelPsalmDataDao.getAllGospelPsalmData()
        val imageRes = getCachedGospelImage()
        val gospelRes = resDb.gospelPsalmDao.value.queryRandomExcludingIdsOrAny(
            allData.mapNotNull { it.gospelResId }.toList()
        )
        val row = GospelPsalmData2(
            date = date,
            type = type,
            imageId = imageRes?.id,
            gospelResId = gospelRes?.id,
            imageRes = imageRes,
            gospelRes = gospelRes
        )
        resDbLazy.gospelPsalmDataDao.insertAll(arrayOf(row))

        return row
    }

    suspend fun getDailyVerse(
        date: String,
        type: ThemeMode,
    ): DailyVerseData2 {
        val row = resDbLazy.dailyVerseDao.queryByDateAndType(date, type)
            ?: return loadDailyVerse(date, type)
        row.imageId?.let {
            row.imageRes = DatabaseHolder.instance.getImgCacheDao().findImgCacheById(it)
            // The image referenced by the row is gone from the cache, so a fresh one is chosen and
            // the row is saved again with the new id.
            if (row.imageRes == null) {
                val imageRes = getCachedVerseImage(type)
                row.imageRes = imageRes
                row.imageId = imageRes?.id
                resDbLazy.dailyVerseDao.insertAll(row)
            }
        }
        // Verse content is not kept in the stored row; it is looked up by id on each read, in the
        // DAO that matches the period.
        row.dailyVerseId?.let {
            if (type != ThemeMode.Day) {
                row.nightVerseRes = resDb.verseNightDao.value.getVerseById(it)
            } else {
                row.dayVerseRes = resDb.verseDayDao.value.getVerseById(it)
            }
        }
        return row
    }

    /**
     * Maps the period to an image category, marks the found image as used and passes it to
     * findImgCachesByIds; returns null if the category has no image.
     */
    private suspend fun getCachedVerseImage(type: ThemeMode): ImgCacheEntity? {
        val id = if (type == ThemeMode.Day) {
            ResourceCategory.VERSE_DAY.value
        } else {
            ResourceCategory.VERSE_NIGHT.value
        }
        val res = ResManager.imgManager.findById(id)
        if (res != null) {
            res.used = true
            imageManagerLazy.findImgCachesByIds(listOf(res))
        }
        return res
    }

    private suspend fun getCachedGospelImage(): ImgCacheEntity? {
        val res = ResManager.imgManager.findById(ResourceCategory.GOSPEL.value)
        if (res != null) {
            res.used = true
            imageManagerLazy.findImgCachesByIds(listOf(res))
        }
        return res
    }

    /**
     * Collects the verse ids already chosen for this period across all dates.
     */
    private suspend fun getDailyVerseIds(type: ThemeMode): List<String> {
        val ids = resDbLazy.dailyVerseDao.getAll().filter { it.type == type }.mapNotNull { it.dailyVerseId }
            .toList()
        return ids
    }

    /**
     * The lock stops two concurrent callers from both missing the cache and each inserting a row.
     * The key changes at midnight and at 05:00 and 18:00; for example, a call at 18:00 loads a
     * Night row even on the same date.
     */
    suspend fun getTodayVerse(): DailyVerseData2 = dailyMutex.withLock {
        val now = System.currentTimeMillis()
        val date = TimeUtils.millis2String(now, "yyyyMMdd")
        val type = getTimePeriod(now)

        if (cachedDailyVerse?.date == date && cachedDailyVerse?.type == type) {
            cachedDailyVerse!!
        } else {
            val verse = getDailyVerse(date, type)
            cachedDailyVerse = verse
            verse
        }
    }

    suspend fun getTodayGospel(): GospelPsalmData2 = gospelMutex.withLock {
        val now = System.currentTimeMillis()
        val date = TimeUtils.millis2String(now, "yyyyMMdd")
        val type = getTimePeriod(now)

        if (cachedGospelPsalm?.date == date && cachedGospelPsalm?.type == type) {
            cachedGospelPsalm!!
        } else {
            val gospelPsalm = fetchGospelPsalm(date, type)
            cachedGospelPsalm = gospelPsalm
            gospelPsalm
        }
    }

    /**
     * Builds the local calendar day around time, from midnight to the next midnight, and asks for
     * Amens in that range with the period of time itself. For example, time at 20:00 queries Night
     * for that whole day.
     */
    suspend fun hasDataForDay(time: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val start = calendar.timeInMillis
        // Adding DAY_OF_YEAR lets Calendar roll over month and year ends correctly.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val end = calendar.timeInMillis
        val period = getTimePeriod(time)
        return resDbLazy.dailyAmenDao.getAmensBetween(start, end, period).isNotEmpty()
    }

    /**
     * Mirrors getDailyVerse for gospel/psalm rows: return the stored row after refilling its image
     * and content, or load and save a new one.
     */
    suspend fun fetchGospelPsalm(
        date: String,
        type: ThemeMode,
    ): GospelPsalmData2 {
        val row = resDbLazy.gospelPsalmDataDao.getByDateAndType(date, type)
            ?: return loadGospelPsalm(date, type)
        row.imageId?.let {
            row.imageRes = DatabaseHolder.instance.getImgCacheDao().findImgCacheById(it)
            if (row.imageRes == null) {
                val imageRes = getCachedGospelImage()
                row.imageRes = imageRes
                row.imageId = imageRes?.id
                resDbLazy.gospelPsalmDataDao.insertAll(arrayOf(row))
            }
        }
        // Gospel content is fetched by id on every read and may be null if the id no longer
        // resolves.
        row.gospelResId?.let {
            row.gospelRes = resDb.gospelPsalmDao.value.getById(it)
        }
        return row
    }
}
