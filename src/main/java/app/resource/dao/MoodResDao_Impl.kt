/*
 * Implements MoodResDao on a RoomDatabase by handing each operation to performSuspending, which
 * runs it on a database connection. Inserts go through a prebuilt insert adapter, the random
 * lookup is delegated to SingleEntityQuery, and deletion builds an IN list sized to the ids.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.MoodResEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class MoodResDao_Impl(
  __db: RoomDatabase,
) : MoodResDao {
  private val __db: RoomDatabase
  private val __insertionAdapterOfMoodResEntity: EntityInsertAdapter<MoodResEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfMoodResEntity = object : EntityInsertAdapter<MoodResEntity>() {
      // OR REPLACE makes a row whose id already exists overwrite the stored row instead of
      // failing.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `MoodResEntity` (`id`,`type`,`citation`,`sentence`) VALUES (?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: MoodResEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        val _tmpCitation: String? = entity.citation
        // Nullable columns bind SQL NULL when the field is null.
        if (_tmpCitation == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCitation)
        }
        val _tmpSentence: String? = entity.sentence
        if (_tmpSentence == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSentence)
        }
      }
    }
  }

  override suspend fun insertAll(list: MutableList<MoodResEntity>) {
    // false, true means a write run inside a transaction, so the whole batch is stored or none of
    // it is.
    return performSuspending(__db, false, true) { _connection ->
        __insertionAdapterOfMoodResEntity.insert(_connection, list)
    }
  }

  /**
   * The call is read-only and runs without a transaction. SingleEntityQuery kind 0 throws
   * IllegalStateException when no row has this type, so the cast only receives a MoodResEntity.
   */
  override suspend fun getRandomMood(type: String): MoodResEntity = performSuspending(__db,
      true, false, SingleEntityQuery(type, 0)) as MoodResEntity

  override suspend fun deleteIds(ids: ArrayList<String>) {
    val _sql: String = buildString {
            append("DELETE FROM moodresentity WHERE id in (")
            val _inputSize: Int = ids.size
            // For 3 ids this gives "DELETE FROM moodresentity WHERE id in (?,?,?)", one
            // placeholder per id bound below.
            appendPlaceholders(this, _inputSize)
            append(")")
    }
    return performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
