/*
 * Routes one call to a branch chosen by caseIndex, which is fixed at construction. Indices 0 to 4
 * cast the argument to the type that branch expects, then either forward it to a static helper or
 * store it in BiblePreferences. Any other index treats the argument as a SQLiteConnection and
 * loads every biblebookmarkentity row into a list. An argument of the wrong type throws
 * ClassCastException.
 */
package app.plan.dao

import app.bible.BiblePreferences
import app.core.CoreEvent
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class MultiFunction(
  private val caseIndex: Int
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any {
    return when(caseIndex) {
      0 -> {
        val property = p1 as Map.Entry<*, *>
        PlanEntity.describeEntry(property)
      }
      1 -> {
        // The cast only checks the type; the event itself is never used, and the same UNLOCK
        // source is passed on every call.
        val property = p1 as CoreEvent
        AdManager.handleSource(AdManager.AdSource.UNLOCK)
        Unit
      }
      2 -> {
        val property = p1 as AdPlace
        AdPlace.keyOf(property)
      }
      3 -> {
        val property = p1 as AdPlace
        AdPlace.labelOf(property)
      }
      4 -> {
        val property = p1 as String
        BiblePreferences.lastReadBibleJson = property
        Unit
      }
      else -> {
        // Every index outside 0..4, negatives included, reaches this branch.
        val _connection = p1 as SQLiteConnection
        val _sql: String = "select * from biblebookmarkentity"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Indices are looked up by name once, before stepping; a missing column throws before
          // any row is read.
          val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verseId")
          val _columnIndexOfEndVerseId: Int = getColumnIndexOrThrow(_stmt, "endVerseId")
          val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
          val _result: MutableList<BibleBookmarkEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: BibleBookmarkEntity
            val _tmpVerseId: Int
            // The stored 64-bit value is narrowed with toInt, so a value outside Int range wraps
            // instead of failing.
            _tmpVerseId = _stmt.getLong(_columnIndexOfVerseId).toInt()
            val _tmpEndVerseId: Int
            _tmpEndVerseId = _stmt.getLong(_columnIndexOfEndVerseId).toInt()
            val _tmpTimestamp: Long
            _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
            _item = BibleBookmarkEntity(_tmpVerseId,_tmpEndVerseId,_tmpTimestamp)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
