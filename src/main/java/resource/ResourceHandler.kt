/*
 * Provides one function object whose behaviour is chosen by an integer. Some branches only cause
 * side effects, such as uploading a token, preloading a push ad or saving a login response. Others
 * query resource tables over a DbConnection or map AdPlace and BibleVerse values. Side-effect
 * branches return Unit, and query branches return an entity or a list.
 */
package resource

import app.core.AppPrefs
import app.settings.ToggleFlag
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.framework.resource.resdb.PushVerseResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizPushResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.TopicResEntity
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.notification.fcm.FcmService
import dbutil.CursorUtil
import db.DbConnection

// callback selects which of the handler bodies runs for the given argument
class ResourceHandler(val callback: Int) : ((Any) -> Any?) {
    /**
     * The argument's expected type depends on callback: ToggleFlag for 0, DbConnection for 1 to 3,
     * AdPlace for 5 and 6, BibleVerse for 7, and String otherwise. Branch 4 ignores it. A
     * mismatched argument fails its cast with ClassCastException.
     */
    override fun invoke(event: Any): Any? {
        return when (callback) {
            0 -> {
                val toggle = event as ToggleFlag
                if (toggle.enabled) {
                    // Only an enabled toggle triggers the upload; a disabled one just returns
                    // Unit.
                    FcmService.Companion.uploadTokenIfNeed()
                }
                Unit
            }
            1 -> {
                    val dbConnection = event as DbConnection
                    // RANDOM() with LIMIT 1 picks one arbitrary row, so repeated calls can return
                    // different verses.
                    val statement = dbConnection.prepare("SELECT * FROM pushverseresentity ORDER BY RANDOM() LIMIT 1")
                    try {
                        // Column indices are resolved by name before stepping, so column order in
                        // the table does not matter.
                        val index1 = CursorUtil.getColumnIndex(statement, "id")
                        val index2 = CursorUtil.getColumnIndex(statement, "citation")
                        val index3 = CursorUtil.getColumnIndex(statement, "prayer")
                        if (statement.step()) {
                            val text1 = statement.getText(index1)
                            val text2 = statement.getText(index2)
                            val text3 = statement.getText(index3)
                            PushVerseResEntity(text1, text2, text3)
                        } else {
                            // An empty table is treated as an error here rather than returning
                            // null. The finally block still closes the statement.
                            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dravelin.bibledailyverse.framework.resource.resdb.PushVerseResEntity>.")
                        }
                    } finally {
                        statement.close()
                    }
            }
            2 -> {
                val dbConnection = event as DbConnection
                val statement = dbConnection.prepare("select * from quizpushresentity ORDER BY RANDOM() LIMIT 1")
                try {
                    val index1 = CursorUtil.getColumnIndex(statement, "id")
                    val index2 = CursorUtil.getColumnIndex(statement, "quizTitle")
                    val index3 = CursorUtil.getColumnIndex(statement, "rightAnswer")
                    val index4 = CursorUtil.getColumnIndex(statement, "answer1")
                    val index5 = CursorUtil.getColumnIndex(statement, "answer2")
                    val index6 = CursorUtil.getColumnIndex(statement, "answer3")
                    val index7 = CursorUtil.getColumnIndex(statement, "answer4")
                    if (statement.step()) {
                        val text1 = statement.getText(index1)
                        val text2 = statement.getText(index2)
                        val text3 = statement.getText(index3)
                        val text4 = statement.getText(index4)
                        val text5 = statement.getText(index5)
                        // Only answer3 and answer4 are checked with isNull; the other five columns
                        // are read as text directly.
                        val text6 = if (statement.isNull(index6)) null else statement.getText(index6)
                        val text7 = if (statement.isNull(index7)) null else statement.getText(index7)
                        QuizPushResEntity(text1, text2, text3, text4, text5, text6, text7)
                    } else {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dravelin.bibledailyverse.framework.resource.resdb.QuizPushResEntity>.")
                    }
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val dbConnection = event as DbConnection
                // Unlike branches 1 and 2, this reads every row, and an empty table yields an
                // empty list instead of an exception.
                val statement = dbConnection.prepare("select * from topicresentity")
                val list = ArrayList<TopicResEntity>()
                try {
                    val index1 = CursorUtil.getColumnIndex(statement, "id")
                    val index2 = CursorUtil.getColumnIndex(statement, "topic")
                    val index3 = CursorUtil.getColumnIndex(statement, "topicId")
                    val index4 = CursorUtil.getColumnIndex(statement, "reference")
                    val index5 = CursorUtil.getColumnIndex(statement, "sentence")
                    while (statement.step()) {
                        val text1 = statement.getText(index1)
                        val text2 = statement.getText(index2)
                        val text3 = statement.getText(index3)
                        // reference and sentence may be null in the table and are passed through
                        // as null.
                        val text4 = if (statement.isNull(index4)) null else statement.getText(index4)
                        val text5 = if (statement.isNull(index5)) null else statement.getText(index5)
                        list.add(TopicResEntity(text1, text2, text3, text4, text5))
                    }
                    list
                } finally {
                    // Closing in finally also covers a failure partway through the loop, in which
                    // case the partly filled list is discarded.
                    statement.close()
                }
            }
            4 -> {
                // Preloads an ad for the PUSH source without using the argument.
                AdManager.preloadAd(AdManager.AdSource.PUSH)
                Unit
            }
            // Both AdPlace branches return whatever AdPlace.normalize or AdPlace.describe produces
            // for the given place.
            5 -> AdPlace.normalize(event as AdPlace)
            6 -> AdPlace.describe(event as AdPlace)
            7 -> {
                val bibleVerse = event as BibleVerse
                bibleVerse.content
            }
            else -> {
                // Every code not listed above, including negative ones, lands here and treats the
                // argument as a String token stored in AppPrefs.
                val token = event as String
                AppPrefs.loginRespPref = token
                Unit
            }
        }
    }
}
