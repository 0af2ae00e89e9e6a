/*
 * Reads and writes rows of the gospelpsalmresentity table through Room. Every method hands a block
 * to performSuspending on the same database: lookups run read-only outside a transaction, while
 * inserts and deletes run as writes inside one. getById and getExcludingIds share firstRow, which
 * binds text arguments and maps at most one row. Inserts go through the nested adapter, which
 * replaces any stored row with the same id.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.push.ReadQueryFunction
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity

public class GospelPsalmDao(
  __db: RoomDatabase,
) : GospelPsalmResDao {
  public val database: RoomDatabase = __db

  public val insertAdapter: GospelPsalmInsertAdapter = GospelPsalmInsertAdapter()

  /**
   * A missing id yields null rather than an exception, because firstRow returns null when the
   * statement produces no row.
   */
  public override suspend fun getById(id: String): GospelPsalmResEntity? = performSuspending(
    db = database,
    isReadOnly = true,
    inTransaction = false,
    block = { firstRow(it, "select * from gospelpsalmresentity where id = ?", listOf(id)) },
  ) as GospelPsalmResEntity?

  public override suspend fun getByIds(ids: List<GospelPsalmResEntity>) =
    performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { insertAdapter.insert(it, ids) })

  /**
   * The block's result is cast to a non-null entity, so a null from it would throw here.
   */
  public override suspend fun queryRandomAny(): GospelPsalmResEntity = performSuspending(
    db = database,
    isReadOnly = true,
    inTransaction = false,
    block = ReadQueryFunction(1),
  ) as GospelPsalmResEntity

  /**
   * A random row whose id is not in excludeIds, or null.
   */
  public override suspend fun getExcludingIds(excludeIds: List<String>): GospelPsalmResEntity? {
    // For excludeIds ["a","b"] the finished sql ends in NOT IN (?,?) ORDER BY RANDOM() LIMIT 1,
    // and firstRow binds "a" to 1 and "b" to 2.
    val builder = StringBuilder("SELECT * FROM gospelpsalmresentity WHERE id NOT IN (")
    appendPlaceholders(builder, excludeIds.size)
    val sql = builder.append(") ORDER BY RANDOM() LIMIT 1").toString()
    return performSuspending(database, true, false) { firstRow(it, sql, excludeIds) }
  }

  /** The first row of sql with args bound in order, or null. */
  private fun firstRow(connection: SQLiteConnection, sql: String, args: List<String>): GospelPsalmResEntity? =
    connection.prepare(sql).use { st ->
      args.forEachIndexed { i, arg -> st.bindText(i + 1, arg) }
      // Column positions are looked up by name, so a missing column throws; only the first row is
      // read, and use closes the statement either way.
      if (!st.step()) null else GospelPsalmResEntity(st.getText(getColumnIndexOrThrow(st, "id")),
        st.getText(getColumnIndexOrThrow(st, "gospelReference")), st.getText(getColumnIndexOrThrow(st, "psalmReference")))
    }

  public override suspend fun deleteByIds(ids: List<String>) {
    // One placeholder is appended per id, so three ids give WHERE id in (?,?,?).
    val builder = StringBuilder("DELETE FROM gospelpsalmresentity WHERE id in (")
    appendPlaceholders(builder, ids.size)
    val sql = builder.append(")").toString()
    performSuspending(db = database, isReadOnly = false, inTransaction = true, block = RawStatementRunner(sql, 0, ids))
  }

  public class GospelPsalmInsertAdapter : EntityInsertAdapter<GospelPsalmResEntity>() {
    /**
     * OR REPLACE makes a duplicate id overwrite the stored row instead of failing.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `GospelPsalmResEntity` (`id`,`gospelReference`,`psalmReference`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: GospelPsalmResEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.gospelReference)
      statement.bindText(3, entity.psalmReference)
    }
  }
}
