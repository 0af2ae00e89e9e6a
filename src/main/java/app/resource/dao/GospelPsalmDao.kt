package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.push.ReadQueryFunction
import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity

public class GospelPsalmDao(
  __db: RoomDatabase,
) : GospelPsalmResDao {
  public val database: RoomDatabase = __db

  public val insertAdapter: GospelPsalmInsertAdapter = GospelPsalmInsertAdapter()

  /**
   * Returns null when no row has this id.
   */
  public override suspend fun getById(id: String): GospelPsalmResEntity? = performSuspending(
    db = database,
    isReadOnly = true,
    inTransaction = false,
    block = ResourceActionFunction(id, 0),
  ) as GospelPsalmResEntity?

  public override suspend fun getByIds(ids: List<String>): List<GospelPsalmResEntity> =
    performSuspending(db = database, isReadOnly = false, inTransaction = true, block = DbQueryFunction(0, this@GospelPsalmDao, ids)) as List<GospelPsalmResEntity>

  /**
   * The cast is to a non-null type, so a block that yields null makes this throw.
   */
  public override suspend fun queryRandomAny(): GospelPsalmResEntity = performSuspending(
    db = database,
    isReadOnly = true,
    inTransaction = false,
    block = ReadQueryFunction(1),
  ) as GospelPsalmResEntity

  /**
   * Defers to the interface's own implementation.
   */
  public override suspend fun getExcludingIds(excludeIds: List<String>): GospelPsalmResEntity? =
    super.getExcludingIds(excludeIds)

  public override suspend fun deleteByIds(ids: List<String>) {
    val builder = StringBuilder("DELETE FROM gospelpsalmresentity WHERE id in (")
    // One placeholder per id; for two ids the SQL ends "in (?,?)".
    appendPlaceholders(builder, ids.size)
    val sql = builder.append(")").toString()
    // The delete runs inside a transaction.
    performSuspending(db = database, isReadOnly = false, inTransaction = true, block = RawStatementRunner(sql, 0, ids))
  }

  public class GospelPsalmInsertAdapter : EntityInsertAdapter<GospelPsalmResEntity>() {
    /**
     * OR REPLACE overwrites a row whose id already exists.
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
