/*
 * Implements BibleBookmarkDao on Room's connection API. Two statement adapters hold the insert and
 * delete SQL and bind an entity's fields. The queries wrap a prepare, bind, step and close
 * sequence in createFlow, and the writes run through performSuspending. Reads and writes share one
 * table, so a committed write makes every open Flow run its query again.
 */
package app.bible.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity

class BibleBookmarkDaoImpl(
    private val __db: androidx.room.RoomDatabase,
) : BibleBookmarkDao {
    /**
     * INSERT OR REPLACE overwrites a row whose key conflicts instead of failing. Bind positions 1
     * to 3 must match the column order in createQuery.
     */
    private val __insertAdapterOfBibleBookmarkEntity: androidx.room.EntityInsertAdapter<BibleBookmarkEntity> =
        object : androidx.room.EntityInsertAdapter<BibleBookmarkEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BibleBookmarkEntity` (`verseId`,`endVerseId`,`timestamp`) VALUES (?,?,?)"

            override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: BibleBookmarkEntity) {
                statement.bindLong(1, entity.verseId.toLong())
                statement.bindLong(2, entity.endVerseId.toLong())
                statement.bindLong(3, entity.timestamp)
            }
        }

    /**
     * Matches on verseId alone. The endVerseId and timestamp of the passed entity are ignored, so
     * any entity carrying that verseId removes the row.
     */
    private val __deleteAdapterOfBibleBookmarkEntity: androidx.room.EntityDeleteOrUpdateAdapter<BibleBookmarkEntity> =
        object : androidx.room.EntityDeleteOrUpdateAdapter<BibleBookmarkEntity>() {
            override fun createQuery(): String = "DELETE FROM `BibleBookmarkEntity` WHERE `verseId` = ?"

            override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: BibleBookmarkEntity) {
                statement.bindLong(1, entity.verseId.toLong())
            }
        }

    override fun getAll(): kotlinx.coroutines.flow.Flow<List<BibleBookmarkEntity>> {
        val sql: String = "select * from biblebookmarkentity"
        // createFlow watches the named table. A write to biblebookmarkentity reruns this block,
        // and the Flow emits a fresh full list. The SQL has no ORDER BY, so the rows come in no
        // fixed order.
        return androidx.room.coroutines.createFlow(__db, false, arrayOf<String>("biblebookmarkentity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                // Column indexes are resolved by name once per run. A missing column throws here,
                // before any row is read.
                val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verseId")
                val _columnIndexOfEndVerseId: Int = getColumnIndexOrThrow(_stmt, "endVerseId")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result: MutableList<BibleBookmarkEntity> = mutableListOf()
                // Columns are read as Long and narrowed with toInt to fit the entity's Int fields.
                while (_stmt.step()) {
                    val _item: BibleBookmarkEntity
                    _item =
                        BibleBookmarkEntity(
                            verseId = _stmt.getLong(_columnIndexOfVerseId).toInt(),
                            endVerseId = _stmt.getLong(_columnIndexOfEndVerseId).toInt(),
                            timestamp = _stmt.getLong(_columnIndexOfTimestamp),
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a lookup or row mapping
                // throws.
                _stmt.close()
            }
        }
    }

    override fun getByVerseIds(verseIds: List<Int>): kotlinx.coroutines.flow.Flow<List<BibleBookmarkEntity>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("select * from biblebookmarkentity where verseId in (")
        val _inputSize: Int = verseIds.size
        // Adds one ? per id, so three ids give "in (?,?,?)". The SQL is built once, outside the
        // Flow, and reused on every rerun.
        androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return androidx.room.coroutines.createFlow(__db, false, arrayOf<String>("biblebookmarkentity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite parameters are 1-based, hence _argIndex + 1. The captured verseIds list
                // is bound again on each rerun.
                for ((_argIndex, _item) in verseIds.withIndex()) {
                    _stmt.bindLong((_argIndex + 1), _item.toLong())
                }
                val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verseId")
                val _columnIndexOfEndVerseId: Int = getColumnIndexOrThrow(_stmt, "endVerseId")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result: MutableList<BibleBookmarkEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: BibleBookmarkEntity
                    _item_1 =
                        BibleBookmarkEntity(
                            verseId = _stmt.getLong(_columnIndexOfVerseId).toInt(),
                            endVerseId = _stmt.getLong(_columnIndexOfEndVerseId).toInt(),
                            timestamp = _stmt.getLong(_columnIndexOfTimestamp),
                        )
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Each entity is inserted separately so that its row id can be collected in vararg order. All
     * inserts share one writable transaction, so a failure rolls back the whole batch.
     */
    override suspend fun insertForResult(vararg entitys: BibleBookmarkEntity): List<Long> = androidx.room.util.performSuspending(__db, false, true) { _connection ->
        buildList {
            for (num in entitys) {
                add(__insertAdapterOfBibleBookmarkEntity.insertAndReturnId(_connection, num))
            }
        }
    }

    /**
     * Same replace rule and transaction as insertForResult, but no row ids are returned.
     */
    override suspend fun insert(vararg entitys: BibleBookmarkEntity): Unit = androidx.room.util.performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBibleBookmarkEntity.insert(_connection, entitys)
    }

    /**
     * handleMultiple runs the delete once per entity. Its affected-row count is discarded, so
     * deleting an absent verseId is silent.
     */
    override suspend fun delete(vararg entitys: BibleBookmarkEntity): Unit = androidx.room.util.performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfBibleBookmarkEntity.handleMultiple(_connection, entitys)
    }
}
