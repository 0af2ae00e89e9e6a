/*
 * Two single-row lookups share this function object, each binding param as its only parameter.
 * Type 0 draws a random MoodResEntity of a given type and throws when none exists. Any other value
 * reads a PlanEntity by id and returns null when none exists. Both resolve column indexes by name,
 * step once and close the statement in finally.
 */
package app.resource.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.dravelin.bibledailyverse.framework.resource.resdb.MoodResEntity
import com.dravelin.bibledailyverse.plan.db.PlanEntity

/** Runs the single-row query selected by [resultType] with [param] as its only argument. */
internal class SingleEntityQuery(
    private val param: String,
    private val resultType: Int,
) : (SQLiteConnection) -> Any? {
    override operator fun invoke(connection: SQLiteConnection): Any? {
        return when (resultType) {
            0 -> {
                // ORDER BY RANDOM() shuffles the matching rows and LIMIT 1 keeps one, so repeated
                // calls with the same type can return different rows.
                val _sql = "select * from moodresentity where type = ? ORDER BY RANDOM() LIMIT 1"
                val _stmt = connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, param)
                    // Column indexes are resolved by name once, before stepping; a missing column
                    // throws at once.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfCitation: Int = getColumnIndexOrThrow(_stmt, "citation")
                    val _columnIndexOfSentence: Int = getColumnIndexOrThrow(_stmt, "sentence")
                    val _result: MoodResEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpCitation: String?
                        if (_stmt.isNull(_columnIndexOfCitation)) {
                            _tmpCitation = null
                        } else {
                            _tmpCitation = _stmt.getText(_columnIndexOfCitation)
                        }
                        val _tmpSentence: String?
                        if (_stmt.isNull(_columnIndexOfSentence)) {
                            _tmpSentence = null
                        } else {
                            _tmpSentence = _stmt.getText(_columnIndexOfSentence)
                        }
                        _result = MoodResEntity(_tmpId,_tmpType,_tmpCitation,_tmpSentence)
                    } else {
                        _result = null
                    }
                    // An empty result is an error rather than null. MoodResDao_Impl.getRandomMood
                    // casts the result to a non-null MoodResEntity, so a type with no rows
                    // surfaces as this IllegalStateException.
                    if (_result == null)
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dravelin.bibledailyverse.framework.resource.resdb.MoodResEntity>.")
                    _result
                } finally {
                    // Closing in finally also covers the throw above, so an empty result does not
                    // leave the statement open.
                    _stmt.close()
                }
            }
            else -> {
                // Any resultType other than 0 lands here; unlike branch 0, a missing id returns
                // null instead of throwing.
                val _sql = "select * from planentity where id = ?"
                val _stmt = connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, param)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
                    val _columnIndexOfFinishData: Int = getColumnIndexOrThrow(_stmt, "finishData")
                    val _columnIndexOfAlarm: Int = getColumnIndexOrThrow(_stmt, "alarm")
                    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _columnIndexOfLastEnterTime: Int = getColumnIndexOrThrow(_stmt, "lastEnterTime")
                    val _columnIndexOfLastFinishTime: Int = getColumnIndexOrThrow(_stmt, "lastFinishTime")
                    val _columnIndexOfAlarmOn: Int = getColumnIndexOrThrow(_stmt, "alarmOn")
                    val _result: PlanEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpAllDay: Int
                        // allDay is read as a 64-bit value and narrowed with toInt, which keeps
                        // the low 32 bits; for example, 2^32 + 5 becomes 5.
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
                        // alarmOn is stored as an integer: 0 maps to false, and any other value,
                        // such as 1, maps to true.
                        _tmpAlarmOn = _stmt.getLong(_columnIndexOfAlarmOn).toInt() != 0
                        _result = PlanEntity(_tmpId,_tmpAllDay,_tmpFinishData,_tmpAlarm,_tmpTimestamp,_tmpLastEnterTime,_tmpLastFinishTime,_tmpAlarmOn)
                    } else {
                        _result = null
                    }
                    // This value becomes the result of the when, and the finally block still
                    // closes the statement after it is chosen.
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
