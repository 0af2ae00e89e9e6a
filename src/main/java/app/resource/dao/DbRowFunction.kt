/*
 * Same kind-dispatched callback shape as the other database function classes: invoke receives a
 * SQLiteConnection, and kind picks between a single-row GospelPsalmResEntity lookup, a statement
 * run for its side effect, and insert calls on the adapters of the DAO passed as receiver. For the
 * SQL kinds, receiver is the query text and argument is the list of text values bound to
 * placeholders from index 1.
 */
package app.resource.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.bible.dao.BibleHighlightDaoImpl
import app.plan.dao.PlanDaoImpl
import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import com.dravelin.bibledailyverse.plan.db.PlanEntity

/** Database callback shared by several DAOs; [kind] selects the operation to run. */
class DbRowFunction(
  val kind: Int,
  val receiver: Any?,
  val argument: Any?,
) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val _args = argument as List<*>
        val _connection = p1 as SQLiteConnection
        val _stmt = _connection.prepare(receiver as String)
        try {
          var _argIndex: Int = 1
          for (_item in _args) {
            _stmt.bindText(_argIndex, _item as String)
            _argIndex++
          }
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfGospelReference: Int = getColumnIndexOrThrow(_stmt, "gospelReference")
          val _columnIndexOfPsalmReference: Int = getColumnIndexOrThrow(_stmt, "psalmReference")
          // Only the first row is read; further matches are ignored, and an empty result gives
          // null.
          if (_stmt.step()) {
            val _id: String = _stmt.getText(_columnIndexOfId)
            val _gospelReference: String = _stmt.getText(_columnIndexOfGospelReference)
            val _psalmReference: String = _stmt.getText(_columnIndexOfPsalmReference)
            GospelPsalmResEntity(_id, _gospelReference, _psalmReference)
          } else {
            null
          }
        } finally {
          _stmt.close()
        }
      }
      1 -> {
        val _connection = p1 as SQLiteConnection
        (receiver as ResRecordDaoImpl).insertAdapter.d(_connection, argument as List<Nothing>)
      }
      2 -> {
        val _args = argument as ArrayList<*>
        val _connection = p1 as SQLiteConnection
        val _stmt = _connection.prepare(receiver as String)
        try {
          var _argIndex: Int = 1
          for (_item in _args) {
            _stmt.bindText(_argIndex, _item as String)
            _argIndex++
          }
          // Stepped once with the result ignored, so this branch suits a statement that changes
          // data rather than one returning rows; it yields Unit.
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
      3 -> {
        val _connection = p1 as SQLiteConnection
        (receiver as PlanDaoImpl).insertAdapter.e(_connection, argument as Array<PlanEntity>)
      }
      else -> {
        val _connection = p1 as SQLiteConnection
        (receiver as BibleHighlightDaoImpl).insertAdapter.e(_connection, argument as Array<BibleHighlightEntity>)
      }
    }
  }
}
