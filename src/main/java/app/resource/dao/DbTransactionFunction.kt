/*
 * Kind-dispatched callback like its sibling classes, but not every branch is a database step.
 * Kinds 0, 1, 2 and 4 and the else branch pass p1 as a SQLiteConnection, with argument, to an
 * adapter on the DAO in receiver. Kind 3 instead takes p1 as a topic name and opens a dialog on
 * the SearchActivity given as receiver.
 */
package app.resource.dao

import androidx.sqlite.SQLiteConnection
import app.amen.DailyAmenDaoImpl
import app.amen.DailyAmenRecord
import app.bible.dao.BibleBookmarkDaoImpl
import app.search.topic.TopicAdapter
import app.search.topic.TopicDialog
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity
import com.dravelin.bibledailyverse.search.SearchActivity

/** Callback shared by several callers; [kind] selects the operation to run. */
class DbTransactionFunction(
  val kind: Int,
  val receiver: Any?,
  val argument: Any?,
) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val _connection = p1 as SQLiteConnection
        (receiver as ResItemDaoImpl).insertAdapter.d(_connection, argument as List<Nothing>)
      }
      1 -> {
        val _connection = p1 as SQLiteConnection
        (receiver as ResDataDaoImpl).insertAdapter.d(_connection, argument as List<Nothing>)
      }
      2 -> {
        val _connection = p1 as SQLiteConnection
        (receiver as VerseNightResDaoImpl).insertAdapter.d(_connection, argument as List<VerseNightResEntity>)
      }
      3 -> {
        // Looks up the topic's items in the argument map; a missing topic passes null to setItems.
        val topic = p1 as String
        val dialog = TopicDialog()
        dialog.setItems((argument as Map<*, *>)[topic] as List<*>?, TopicAdapter.Callback())
        dialog.show((receiver as SearchActivity).supportFragmentManager, null)
        Unit
      }
      4 -> {
        val _connection = p1 as SQLiteConnection
        (receiver as DailyAmenDaoImpl).insertAdapter.e(_connection, argument as Array<DailyAmenRecord>)
      }
      else -> {
        val _connection = p1 as SQLiteConnection
        (receiver as BibleBookmarkDaoImpl).deleteOrUpdateAdapter.c(_connection, argument as Array<BibleBookmarkEntity>)
        // Returns Unit in place of the adapter call's result.
        Unit
      }
    }
  }
}
