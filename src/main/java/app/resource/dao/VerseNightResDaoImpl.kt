/*
 * Room DAO for VerseNightResEntity rows, reading and writing through the RoomDatabase given at
 * construction. Every method runs its work through performSuspending: reads run in read-only mode
 * outside a transaction, and writes run inside one. The shared firstRow helper maps a single row
 * to an entity, and the nested adapter supplies the insert statement that insertAll uses.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity

class VerseNightResDaoImpl(
    val __db: RoomDatabase,
) : VerseNightResDao {
  val insertAdapter: EntityInsertAdapter<VerseNightResEntity> = VerseNightResInsertAdapter()

  /**
   * ORDER BY RANDOM() LIMIT 1 picks one row at random on each call; an empty table gives null.
   */
  override suspend fun queryRandom(): VerseNightResEntity? = performSuspending(
      db = __db,
      isReadOnly = true,
      inTransaction = false,
      block = { firstRow(it, "SELECT * FROM versenightresentity ORDER BY RANDOM() LIMIT 1", null) }
  )

  override suspend fun getVerseById(id: String): VerseNightResEntity? = performSuspending(
      db = __db,
      isReadOnly = true,
      inTransaction = false,
      block = { firstRow(it, "SELECT * FROM versenightresentity WHERE id ==?", id) }
  )

  /**
   * The whole list is inserted inside one write transaction.
   */
  override suspend fun insertAll(entities: List<VerseNightResEntity>): Any? = performSuspending(
      db = __db,
      isReadOnly = false,
      inTransaction = true,
      block = { insertAdapter.insert(it, entities) }
  )

  override suspend fun deleteByIds(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM versenightresentity WHERE id in (")
    val _inputSize: Int = ids.size
    // Adds one comma-separated ? per id, so three ids give "DELETE FROM versenightresentity WHERE
    // id in (?,?,?)"; the SQL and the ids then go to IdsStatementRunner inside a write
    // transaction.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
        block = IdsStatementRunner(0, _sql, ids)
    )
  }

  override suspend fun queryRandomExcludingIds(ids: List<String>): VerseNightResEntity? =
      super.queryRandomExcludingIds(ids)

  /** The first row of sql (bound to arg when given), or null. */
  private fun firstRow(connection: SQLiteConnection, sql: String, arg: String?): VerseNightResEntity? =
      connection.prepare(sql).use { st ->
        arg?.let { st.bindText(1, it) }
        // step() is false when nothing matched, giving null; otherwise only the first row is
        // mapped, and use closes the statement either way.
        if (!st.step()) null else VerseNightResEntity(st.getText(getColumnIndexOrThrow(st, "id")),
            st.getText(getColumnIndexOrThrow(st, "date")), st.getText(getColumnIndexOrThrow(st, "reference")),
            st.getText(getColumnIndexOrThrow(st, "meditation")), st.getText(getColumnIndexOrThrow(st, "prayer")))
      }

  class VerseNightResInsertAdapter : EntityInsertAdapter<VerseNightResEntity>() {
    /**
     * INSERT OR REPLACE overwrites a row that clashes on a unique or primary key instead of
     * failing; the five placeholders line up with the bind indexes below.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `VerseNightResEntity` (`id`,`date`,`reference`,`meditation`,`prayer`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: VerseNightResEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.date)
      statement.bindText(3, entity.reference)
      statement.bindText(4, entity.meditation)
      statement.bindText(5, entity.prayer)
    }
  }
}
