/*
 * Implements GospelPsalmDao over a RoomDatabase by running raw SQL through performSuspending,
 * which takes the database, a read-only flag and a transaction flag. The two reads run read-only
 * and outside a transaction, and both share readRows, which maps each result row to a
 * GospelPsalmData2. The two writes run inside a transaction. The theme is stored as the text "Day"
 * or "Night": the insert adapter writes it and stringToThemeMode reads it back, so both must stay
 * in step with ThemeMode.
 */
package app.amen

import com.dravelin.bibledailyverse.module.amen.GospelPsalmData2
import app.plan.dao.DeleteByIdsFunction
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "RemoveRedundantSpreadOperator")
class GospelPsalmDaoImpl(
  val __db: RoomDatabase,
) : GospelPsalmDao {
  /**
   * Binds each entity into one INSERT OR REPLACE, so a row that clashes with an existing key
   * replaces that row instead of aborting the batch.
   */
  val __insertAdapterOfGospelPsalmData2: EntityInsertAdapter<GospelPsalmData2> =
      object : EntityInsertAdapter<GospelPsalmData2>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `GospelPsalmData2` (`date`,`type`,`imageId`,`gospelResId`) VALUES (?,?,?,?)"

    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: GospelPsalmData2) {
      statement.bindText(1, entity.date)
      val _tmp: String = when (entity.type) {
        ThemeMode.Day -> "Day"
        ThemeMode.Night -> "Night"
      }
      statement.bindText(2, _tmp)
      // imageId and gospelResId may be absent, so each is bound as SQL NULL when it is null.
      val _tmpImageId: String? = entity.imageId
      if (_tmpImageId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpImageId)
      }
      val _tmpGospelResId: String? = entity.gospelResId
      if (_tmpGospelResId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpGospelResId)
      }
    }
  }

  public override suspend fun getAllGospelPsalmData(): List<GospelPsalmData2> {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt = _connection.prepare("select * from gospelpsalmdata2")
      try {
        readRows(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByGospelResIds(gospelResIds: ArrayList<String>) {
    val _stringBuilder: StringBuilder =
        StringBuilder("delete from gospelpsalmdata2 where gospelResId in (")
    val _inputSize: Int = gospelResIds.size
    // Adds one ? per id, separated by commas, so three ids give "in (?,?,?)" and an empty list
    // gives "in ()".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true, DeleteByIdsFunction(1, _sql, gospelResIds))
  }

  public override suspend fun getByDateAndType(date: String, type: ThemeMode): GospelPsalmData2? {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt = _connection.prepare("select * from GospelPsalmData2 where date == ? and type == ?")
      try {
        _stmt.bindText(1, date)
        // The ThemeMode names equal the stored texts "Day" and "Night", so name matches what the
        // adapter writes.
        _stmt.bindText(2, type.name)
        // No matching row gives null; if several rows match, the first one the cursor returns is
        // used.
        readRows(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertAll(`data`: Array<GospelPsalmData2>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfGospelPsalmData2.insert(_connection, `data`)
    }
  }

  /**
   * Resolves the four column indexes once and throws if any column is missing, then steps through
   * every row. A NULL imageId or gospelResId becomes null, and any type text other than Day or
   * Night throws IllegalArgumentException.
   */
  private fun readRows(_stmt: SQLiteStatement): List<GospelPsalmData2> {
    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
    val _columnIndexOfGospelResId: Int = getColumnIndexOrThrow(_stmt, "gospelResId")
    val _result = mutableListOf<GospelPsalmData2>()
    while (_stmt.step()) {
      _result.add(GospelPsalmData2(
          _stmt.getText(_columnIndexOfDate),
          stringToThemeMode(_stmt.getText(_columnIndexOfType)),
          if (_stmt.isNull(_columnIndexOfImageId)) null else _stmt.getText(_columnIndexOfImageId),
          if (_stmt.isNull(_columnIndexOfGospelResId)) null else _stmt.getText(_columnIndexOfGospelResId)))
    }
    return _result
  }

  companion object {
    /**
     * Reverses the adapter's mapping and is case-sensitive, so "day" throws.
     */
    @JvmStatic
    fun stringToThemeMode(value: String): ThemeMode = when (value) {
      "Day" -> ThemeMode.Day
      "Night" -> ThemeMode.Night
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
    }
  }
}
