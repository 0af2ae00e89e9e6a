/*
 * Chooses one of twelve unrelated single-argument actions by index, so one class can serve as many
 * different callbacks. Three cases read Room tables through a prepared SQLite statement and map
 * each row to an entity. The other cases format or look up values, update the dark-mode preference
 * and night mode, log quiz re-entry events or hand a source to AdManager. Each case casts its
 * argument to the type it expects, so a wrong argument type fails with ClassCastException.
 */
package app.push

import com.dravelin.bibledailyverse.bible.splash.SplashActivity
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.framework.resource.resdb.ImagesResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import app.resource.dao.VerseRes
import app.util2.Helpers
import app.quiz.ExitQuizDialogShownHolder
import app.core.AdEvent
import app.core.AppPrefs
import app.core.EventLogger
import app.core.FlagHolder
import app.core.ValueHolder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class DbQueryFunction(@JvmField val index: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (index) {
            0 -> {
                // Refreshes the resident notification only when the observed holder carries no
                // value.
                if ((p0 as ValueHolder).value == null) {
                    AllPushManager.refreshResidentNotification(true)
                }
                return Unit
            }
            1 -> {
                val dbConnection = p0 as SQLiteConnection
                // The statement is closed in finally, so an exception while mapping rows still
                // releases it.
                val cursorQuery = dbConnection.prepare("select * from imagesresentity")
                try {
                    // getColumnIndexOrThrow fails if a column is missing, before any row is read.
                    val columnIndex = getColumnIndexOrThrow(cursorQuery, "id")
                    val columnIndex2 = getColumnIndexOrThrow(cursorQuery, "type")
                    val columnIndex3 = getColumnIndexOrThrow(cursorQuery, "url")
                    val columnIndex4 = getColumnIndexOrThrow(cursorQuery, "hash")
                    val list = ArrayList<ImagesResEntity>()
                    // step() advances one row and returns false after the last one, so an empty
                    // table yields an empty list.
                    while (cursorQuery.step()) {
                        val id = cursorQuery.getText(columnIndex)
                        val type = cursorQuery.getText(columnIndex2)
                        val url = cursorQuery.getText(columnIndex3)
                        val hash = cursorQuery.getText(columnIndex4)
                        list.add(ImagesResEntity(id, type, url, hash))
                    }
                    return list
                } finally {
                    cursorQuery.close()
                }
            }
            2 -> {
                val dbConnection = p0 as SQLiteConnection
                // Casting id to integer orders rows by number: ids "2", "10" and "9" come back as
                // 2, 9, 10 instead of the text order 10, 2, 9.
                val cursorQuery = dbConnection.prepare("select * from quizdailyimginforesentity order by cast(id as integer)")
                try {
                    val columnIndex = getColumnIndexOrThrow(cursorQuery, "id")
                    val columnIndex2 = getColumnIndexOrThrow(cursorQuery, "quizUrl")
                    val columnIndex3 = getColumnIndexOrThrow(cursorQuery, "quizTitle")
                    val columnIndex4 = getColumnIndexOrThrow(cursorQuery, "quizDesc")
                    val list = ArrayList<QuizDailyImgInfoResEntity>()
                    while (cursorQuery.step()) {
                        val id = cursorQuery.getText(columnIndex)
                        val quizUrl = cursorQuery.getText(columnIndex2)
                        val quizTitle = cursorQuery.getText(columnIndex3)
                        val quizDesc = cursorQuery.getText(columnIndex4)
                        list.add(QuizDailyImgInfoResEntity(id, quizUrl, quizTitle, quizDesc))
                    }
                    return list
                } finally {
                    cursorQuery.close()
                }
            }
            3 -> return VerseRes.formatVerse(p0 as BibleVerse)
            4 -> {
                // The cast only checks the argument type; the event itself is not used.
                p0 as AdEvent
                AdManager.handleSource(AdManager.AdSource.FCM)
                return Unit
            }
            // Cases 5 to 7 return three different attributes of the same AdPlace.
            5 -> return AdPlace.keyOf(p0 as AdPlace)
            6 -> return AdPlace.nameOf(p0 as AdPlace)
            7 -> return AdPlace.tagOf(p0 as AdPlace)
            8 -> {
                val flagHolder = p0 as FlagHolder
                val enabled = flagHolder.enabled
                // The fifth delegate of AppPrefs is passed as the property for the dark-mode
                // preference.
                val property = AppPrefs.delegates[4]
                // Stores the flag, sets SplashActivity.adLoaded, then applies night mode from the
                // same flag.
                AppPrefs.isDarkPref.setValue(property, enabled)
                SplashActivity.adLoaded = true
                Helpers.Companion.setNightMode(flagHolder.enabled)
                return Unit
            }
            9 -> {
                // Only the type is checked; cases 9 and 10 differ only in the logged source value.
                p0 as Boolean
                ExitQuizDialogShownHolder.Companion.getInstance().onReenter()
                EventLogger.logEventWithCode(4, "quiz_show_from", "daily_reenter")
                return Unit
            }
            10 -> {
                p0 as Boolean
                ExitQuizDialogShownHolder.Companion.getInstance().onReenter()
                EventLogger.logEventWithCode(4, "quiz_show_from", "level_reenter")
                return Unit
            }
            else -> {
                val dbConnection = p0 as SQLiteConnection
                // Picks one random row, so repeated calls can return the same verse.
                val cursorQuery = dbConnection.prepare("SELECT * FROM kjv_verse ORDER BY RANDOM() LIMIT 1")
                try {
                    val columnIndex = getColumnIndexOrThrow(cursorQuery, "id")
                    val columnIndex2 = getColumnIndexOrThrow(cursorQuery, "bookNumber")
                    val columnIndex3 = getColumnIndexOrThrow(cursorQuery, "chapterNumber")
                    val columnIndex4 = getColumnIndexOrThrow(cursorQuery, "verseNumber")
                    val columnIndex5 = getColumnIndexOrThrow(cursorQuery, "content")
                    // An empty kjv_verse table throws instead of returning null, since the result
                    // type is non-nullable.
                    if (!cursorQuery.step()) {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dravelin.bibledailyverse.framework.bible.BibleVerse>.")
                    }
                    // Integer columns are read as Long and narrowed with toInt, which keeps only
                    // the low 32 bits.
                    val id = cursorQuery.getLong(columnIndex).toInt()
                    val bookNumber = cursorQuery.getLong(columnIndex2).toInt()
                    val chapterNumber = cursorQuery.getLong(columnIndex3).toInt()
                    val verseNumber = cursorQuery.getLong(columnIndex4).toInt()
                    val content = cursorQuery.getText(columnIndex5)
                    return BibleVerse(id, bookNumber, chapterNumber, verseNumber, content)
                } finally {
                    cursorQuery.close()
                }
            }
        }
    }
}
