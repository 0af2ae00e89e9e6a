/*
 * Bundles eleven one-argument operations behind one Function1, and the constructor's selector
 * decides which one runs. Most cases read a field from a message, ad, mark, highlight or verse
 * object. Four cases run single-table queries on a SQLiteConnection, and one reapplies the
 * playback speed. Every query case follows one pattern: it prepares a statement inside use so it
 * gets closed, resolves column indexes by name, steps through the rows and builds entities with
 * positional constructors. The query cases differ in what an empty result gives: null, an
 * exception, or an empty list.
 */
package app.push

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.bible.mark.BibleMarkVM.MarkEntry
import app.playback.PlayerManager
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import notification.msg.BasePushMsg

class ReadQueryFunction(private val selector: Int) : Function1<Any, Any?> {
    override fun invoke(ld: Any): Any? {
        // Every selector other than 0 to 9 reaches the else branch, which reads a BibleVerse's
        // content; the argument is non-null Any, and each case casts it, so a wrong type throws
        // ClassCastException.
        return when (selector) {
            0 -> (ld as BasePushMsg).common
            1 -> {
                val arg = ld as SQLiteConnection
                // RANDOM() ordering with LIMIT 1 picks one row at random, so repeated calls can
                // return different entities; an empty table gives null.
                arg.prepare("SELECT * FROM gospelpsalmresentity ORDER BY RANDOM() LIMIT 1").use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfGospelReference = getColumnIndexOrThrow(_stmt, "gospelReference")
                    val _columnIndexOfPsalmReference = getColumnIndexOrThrow(_stmt, "psalmReference")
                    val _result: GospelPsalmResEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpGospelReference: String
                        _tmpGospelReference = _stmt.getText(_columnIndexOfGospelReference)
                        val _tmpPsalmReference: String
                        _tmpPsalmReference = _stmt.getText(_columnIndexOfPsalmReference)
                        // The arguments are positional and must stay in the order id, gospel
                        // reference, psalm reference to match the entity constructor.
                        _result = GospelPsalmResEntity(_tmpId,_tmpGospelReference,_tmpPsalmReference)
                    } else {
                        _result = null
                    }
                    _result
                }
            }
            2 -> {
                val arg = ld as SQLiteConnection
                // Casting id to integer makes the ordering numeric. For ids "9" and "10", text
                // ordering descending would return "9", while this returns "10".
                arg.prepare("select * from quizdailyimginforesentity order by cast(id as integer) desc limit 1").use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfQuizUrl = getColumnIndexOrThrow(_stmt, "quizUrl")
                    val _columnIndexOfQuizTitle = getColumnIndexOrThrow(_stmt, "quizTitle")
                    val _columnIndexOfQuizDesc = getColumnIndexOrThrow(_stmt, "quizDesc")
                    val _result: QuizDailyImgInfoResEntity
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpQuizUrl: String
                        _tmpQuizUrl = _stmt.getText(_columnIndexOfQuizUrl)
                        val _tmpQuizTitle: String
                        _tmpQuizTitle = _stmt.getText(_columnIndexOfQuizTitle)
                        val _tmpQuizDesc: String
                        _tmpQuizDesc = _stmt.getText(_columnIndexOfQuizDesc)
                        _result = QuizDailyImgInfoResEntity(_tmpId,_tmpQuizUrl,_tmpQuizTitle,_tmpQuizDesc)
                    } else {
                        // Unlike the random verse and read-progress queries, an empty table here
                        // ends in an IllegalStateException from error() instead of null.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity>.")
                    }
                    _result
                }
            }
            3 -> {
                val arg = ld as SQLiteConnection
                // There is no ORDER BY, so the list keeps whatever row order SQLite returns; an
                // empty table yields an empty list, not null.
                arg.prepare("select * from planentity").use { _stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAllDay = getColumnIndexOrThrow(_stmt, "allDay")
                    val _columnIndexOfFinishData = getColumnIndexOrThrow(_stmt, "finishData")
                    val _columnIndexOfAlarm = getColumnIndexOrThrow(_stmt, "alarm")
                    val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _columnIndexOfLastEnterTime = getColumnIndexOrThrow(_stmt, "lastEnterTime")
                    val _columnIndexOfLastFinishTime = getColumnIndexOrThrow(_stmt, "lastFinishTime")
                    val _columnIndexOfAlarmOn = getColumnIndexOrThrow(_stmt, "alarmOn")
                    val _result = ArrayList<PlanEntity>()
                    while (_stmt.step()) {
                        val _item: PlanEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpAllDay: Int
                        // allDay is read as a Long and narrowed to Int, which keeps only the low
                        // 32 bits of larger values.
                        _tmpAllDay = _stmt.getLong(_columnIndexOfAllDay).toInt()
                        val _tmpFinishData: String
                        _tmpFinishData = _stmt.getText(_columnIndexOfFinishData)
                        val _tmpAlarm: Long
                        _tmpAlarm = _stmt.getLong(_columnIndexOfAlarm)
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                        val _tmpLastEnterTime: Long
                        _tmpLastEnterTime = _stmt.getLong(_columnIndexOfLastEnterTime)
                        val _tmpLastFinishTime: Long
                        _tmpLastFinishTime = _stmt.getLong(_columnIndexOfLastFinishTime)
                        val _tmpAlarmOn: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfAlarmOn).toInt()
                        // alarmOn is stored as an integer, and any non-zero value counts as true:
                        // 2 gives true, 0 gives false.
                        _tmpAlarmOn = _tmp != 0
                        // The constructor arguments follow the column order id, allDay,
                        // finishData, alarm, timestamp, lastEnterTime, lastFinishTime, alarmOn,
                        // and must match the entity's parameter order.
                        _item = PlanEntity(_tmpId,_tmpAllDay,_tmpFinishData,_tmpAlarm,_tmpTimestamp,_tmpLastEnterTime,_tmpLastFinishTime,_tmpAlarmOn)
                        _result.add(_item)
                    }
                    _result
                }
            }
            4 -> AdPlace.keyOf(ld as AdPlace)
            5 -> AdPlace.labelOf(ld as AdPlace)
            6 -> {
                val arg = ld as SQLiteConnection
                // Returns the progress row with the largest timestamp, or null when the table is
                // empty; the query does not fix which row wins among rows with equal timestamps.
                arg.prepare("select * from biblereadprogressentity order by timestamp desc limit 1").use { _stmt ->
                    val _columnIndexOfBookNumber = getColumnIndexOrThrow(_stmt, "bookNumber")
                    val _columnIndexOfChapterNumber = getColumnIndexOrThrow(_stmt, "chapterNumber")
                    val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _result: BibleReadProgressEntity?
                    if (_stmt.step()) {
                        val _tmpBookNumber: Int
                        // Book and chapter numbers are read as Long and narrowed to Int.
                        _tmpBookNumber = _stmt.getLong(_columnIndexOfBookNumber).toInt()
                        val _tmpChapterNumber: Int
                        _tmpChapterNumber = _stmt.getLong(_columnIndexOfChapterNumber).toInt()
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                        _result = BibleReadProgressEntity(_tmpBookNumber,_tmpChapterNumber,_tmpTimestamp)
                    } else {
                        _result = null
                    }
                    _result
                }
            }
            7 -> {
                // 重新应用当前播放速度
                val speed = PlayerManager.speed
                PlayerManager.player.setPlaybackSpeed(speed.value)
                Unit
            }
            // The star projection lets this read value from a MarkEntry of any type argument and
            // return it as Any?.
            8 -> (ld as MarkEntry<*>).value
            9 -> (ld as BibleHighlightEntity).verseId
            else -> (ld as BibleVerse).content
        }
    }

}
