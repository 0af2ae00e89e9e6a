/*
 * Runs one of several Room database operations as a single function value, chosen by kind when the
 * object is built, with receiver and argument carrying what that operation needs. invoke takes the
 * open SQLiteConnection as its parameter. Kinds 0, 2 and 3 hand it, with argument, to an insert or
 * delete-or-update adapter held by the DAO in receiver. Kind 1 and every other kind treat receiver
 * as SQL text, bind argument's items and map all result rows to entities. Each prepared statement
 * is closed in a finally block, so it is released even when binding or reading throws.
 */
package app.resource.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.amen.DailyVerseDaoImpl
import app.bible.dao.BibleNoteDaoImpl
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.module.amen.DailyVerseData2
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import com.dravelin.bibledailyverse.plan.db.PlanEntity

/** Database callback shared by several DAOs; [kind] selects the operation to run. */
class DbQueryFunction(
  val kind: Int,
  val receiver: Any?,
  val argument: Any?,
) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?): Any? {
    // Every branch casts p1, receiver and argument without checks, so a kind paired with the wrong
    // types fails with a ClassCastException when invoked.
    return when (kind) {
      0 -> {
        val _connection = p1 as SQLiteConnection
        (receiver as ResEntityDaoImpl).insertAdapter.d(_connection, argument as List<Nothing>)
      }
      // Plan query: argument's items are bound as text to placeholders 1, 2 and onward in list
      // order, so ["a", "b"] fills the first two; each row becomes a PlanEntity, and no rows
      // yields an empty list.
      1 -> {
        val _args = argument as ArrayList<*>
        val _connection = p1 as SQLiteConnection
        val _stmt = _connection.prepare(receiver as String)
        try {
          var _argIndex: Int = 1
          for (_item in _args) {
            _stmt.bindText(_argIndex, _item as String)
            _argIndex++
          }
          // Column positions are looked up by name once, before stepping; a result lacking any of
          // these columns throws here.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfAllDay: Int = getColumnIndexOrThrow(_stmt, "allDay")
          val _columnIndexOfFinishData: Int = getColumnIndexOrThrow(_stmt, "finishData")
          val _columnIndexOfAlarm: Int = getColumnIndexOrThrow(_stmt, "alarm")
          val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
          val _columnIndexOfLastEnterTime: Int = getColumnIndexOrThrow(_stmt, "lastEnterTime")
          val _columnIndexOfLastFinishTime: Int = getColumnIndexOrThrow(_stmt, "lastFinishTime")
          val _columnIndexOfAlarmOn: Int = getColumnIndexOrThrow(_stmt, "alarmOn")
          val _result = ArrayList<PlanEntity>()
          while (_stmt.step()) {
            val _id: String = _stmt.getText(_columnIndexOfId)
            val _allDay: Int = _stmt.getLong(_columnIndexOfAllDay).toInt()
            val _finishData: String = _stmt.getText(_columnIndexOfFinishData)
            val _alarm: Long = _stmt.getLong(_columnIndexOfAlarm)
            val _timestamp: Long = _stmt.getLong(_columnIndexOfTimestamp)
            val _lastEnterTime: Long = _stmt.getLong(_columnIndexOfLastEnterTime)
            val _lastFinishTime: Long = _stmt.getLong(_columnIndexOfLastFinishTime)
            // The flag is stored as an integer, so 0 reads as false and any other value, such as 1
            // or 2, reads as true.
            val _alarmOn: Boolean = _stmt.getLong(_columnIndexOfAlarmOn).toInt() != 0
            _result.add(
                PlanEntity(_id, _allDay, _finishData, _alarm, _timestamp, _lastEnterTime, _lastFinishTime, _alarmOn)
            )
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        val _connection = p1 as SQLiteConnection
        (receiver as DailyVerseDaoImpl).insertAdapter.e(_connection, argument as Array<DailyVerseData2>)
      }
      3 -> {
        val _connection = p1 as SQLiteConnection
        (receiver as BibleNoteDaoImpl).deleteOrUpdateAdapter.c(_connection, argument as Array<BibleNoteEntity>)
        // This branch returns Unit rather than the adapter call's result.
        Unit
      }
      else -> {
        // Reached for any kind other than 0 to 3: a verse query whose parameters are numbers, each
        // narrowed to Int before binding, so 3.9 binds as 3; the rows become BibleVerse values.
        val _args = argument as List<*>
        val _connection = p1 as SQLiteConnection
        val _stmt = _connection.prepare(receiver as String)
        try {
          var _argIndex: Int = 1
          for (_item in _args) {
            _stmt.bindLong(_argIndex, (_item as Number).toInt().toLong())
            _argIndex++
          }
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfBookNumber: Int = getColumnIndexOrThrow(_stmt, "bookNumber")
          val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapterNumber")
          val _columnIndexOfVerseNumber: Int = getColumnIndexOrThrow(_stmt, "verseNumber")
          val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
          val _result = ArrayList<BibleVerse>()
          while (_stmt.step()) {
            val _id: Int = _stmt.getLong(_columnIndexOfId).toInt()
            val _bookNumber: Int = _stmt.getLong(_columnIndexOfBookNumber).toInt()
            val _chapterNumber: Int = _stmt.getLong(_columnIndexOfChapterNumber).toInt()
            val _verseNumber: Int = _stmt.getLong(_columnIndexOfVerseNumber).toInt()
            val _content: String = _stmt.getText(_columnIndexOfContent)
            _result.add(BibleVerse(_id, _bookNumber, _chapterNumber, _verseNumber, _content))
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
