/*
 * Implements SearchHistoryDao over a RoomDatabase with raw SQL. observeAll builds a Flow through
 * createFlow, which reruns the query whenever the searchhistoryentity table is reported as
 * changed. insertAll and deleteAll run through performSuspending as writes inside a transaction.
 */
package app.search.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "RemoveRedundantSpreadOperator")
class SearchHistoryDaoImpl(
  val __db: RoomDatabase,
) : SearchHistoryDao {
  val __insertionAdapterOfSearchHistoryEntity: EntityInsertAdapter<SearchHistoryEntity> =
      object : EntityInsertAdapter<SearchHistoryEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SearchHistoryEntity` (`content`,`timestamp`) VALUES (?,?)"

    // Because the statement is INSERT OR REPLACE, a row that clashes with an existing key replaces
    // that row instead of aborting.
    override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
      statement.bindText(1, entity.content)
      statement.bindLong(2, entity.timestamp)
    }
  }

  public override fun observeAll(): Flow<List<SearchHistoryEntity>> {
    // Rows are sorted by timestamp descending, so the newest entries come first; rows with equal
    // timestamps keep no defined order.
    return createFlow(__db, false, arrayOf("searchhistoryentity")) { _connection ->
      val st = _connection.prepare("select * from searchhistoryentity order by timestamp desc")
      try {
        val contentIndex = getColumnIndexOrThrow(st, "content")
        val timestampIndex = getColumnIndexOrThrow(st, "timestamp")
        val rawResult = ArrayList<SearchHistoryEntity>()
        while (st.step()) {
          rawResult.add(SearchHistoryEntity(content = st.getText(contentIndex), timestamp = st.getLong(timestampIndex)))
        }
        rawResult
      } finally {
        st.close()
      }
    }
  }

  public override suspend fun insertAll(entities: Array<SearchHistoryEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertionAdapterOfSearchHistoryEntity.insertAndReturnIdsList(_connection, entities)
    }
  }

  public override suspend fun deleteAll() {
    performSuspending(__db, false, true) { _connection ->
      val statement = _connection.prepare("delete from searchhistoryentity")
      try {
        // One step runs the DELETE, and there are no result rows to read.
        statement.step()
      } finally {
        statement.close()
      }
    }
  }
}
