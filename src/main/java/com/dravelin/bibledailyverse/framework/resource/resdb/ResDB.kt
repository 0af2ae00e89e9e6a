package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.room.Room
import androidx.room.RoomDatabase
import com.dravelin.bibledailyverse.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.LanguageUtils
import app.core.AppPrefs
import app.imgres.ResManager
import app.resource.dao.QuizDailyResDao
import app.resource.dao.VerseQueryDao2
import app.scope.AppScope
import app.util2.TimeConstants
import kotlin.random.Random

/**
 * Room database per language, first created from the matching file under res_db in assets.
 */
abstract class ResDB : RoomDatabase() {
    abstract fun getQuizDailyImgInfoDao(): QuizDailyResDao

    abstract fun getQuizDailyDao(): VerseQueryDao2

    companion object {
        @Volatile
        private var instance: ResDB? = null
        private var resetJob: Job? = null

        /**
         * The first access also starts the daily update job, through resetDB.
         */
        @Synchronized
        fun getInstance(): ResDB {
            if (instance == null) {
                resetDB(null)
            }
            return instance!!
        }

        /**
         * Rebuilds the database for the current language; block runs once on Main, after images
         * sync and the language update.
         */
        fun resetDB(block: (suspend () -> Unit)? = null) {
            val lang = LanguageUtils.current()

            val resVerCurrent = AppPrefs.resVersions?.get(lang)
            val resVerFirstOpen = AppPrefs.firstOpenTimes?.get(lang)

            // 1. close instance
            instance?.close()

            // 2. delete db file if needed
            // the db file is dropped when a version is missing or the current one is older than the first-open one
            val dbName = "${lang}_res_db"
            // E.g. current 3 and first-open 5: the file is deleted, recreated from the asset, and
            // 5 is saved. If first-open is null, no version is saved.
            val dbVerInvalid = resVerCurrent == null || resVerFirstOpen == null || resVerCurrent < resVerFirstOpen
            var finalVer = if (dbVerInvalid) {
                // version invalid, use first-open-version
                Ktx.app.deleteDatabase(dbName)

                resVerFirstOpen
            } else {
                resVerCurrent
            }

            // 3. create db object
            instance = Room.databaseBuilder(Ktx.app, ResDB::class.java, dbName)
                .createFromAsset("res_db/$dbName")
                .build()

            // 4. store version
            finalVer?.let { ResManager.saveVersion(it, lang) }

            // 5. periodical update config data
            resetJob?.cancel()
            // Cancelling the previous job keeps one updater, bound to the latest language.
            resetJob = AppScope.launch {
                // query the db once, failures are ignored
                try {
                    instance?.getQuizDailyDao()?.findByKey()
                } catch (e: Throwable) {}

                ResManager.syncImages()
                ResManager.updateLanguage(lang)
                withContext(Dispatchers.Main) {
                    block?.invoke()
                }
                // Ends when the next resetDB cancels this job.
                while (isActive) {
                    delay(Random.nextLong(10 * TimeConstants.ONE_MINUTE_MILLIS) + TimeConstants.ONE_HOUR_MILLIS * 24)    // 24h plus up to 10 min
                    ResManager.updateLanguage(lang)
                }
            } // period job begin
        }
    }

}
