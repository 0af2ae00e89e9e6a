/*
 * Implements BibleHistoryDao on Room's connection API. getAll watches biblehistoryentity through
 * createFlow and maps each row into a BibleHistoryEntity. insert runs the insert adapter inside a
 * writable transaction. Because inserts replace conflicting rows, writing an entry with an
 * existing key refreshes it rather than adding another, and the Flow then re-emits the list.
 */
package app.bible.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

class BibleHistoryDaoImpl(
    private val __db: androidx.room.RoomDatabase,
) : BibleHistoryDao {
    /**
     * Bind positions 1 to 3 follow the column list in the query. Being internal, the adapter is
     * reachable from elsewhere in the module with a connection.
     */
    internal val __insertAdapterOfBibleHistoryEntity: androidx.room.EntityInsertAdapter<BibleHistoryEntity> =
        object : androidx.room.EntityInsertAdapter<BibleHistoryEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BibleHistoryEntity` (`verseId`,`endVerseId`,`timestamp`) VALUES (?,?,?)"

            override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: BibleHistoryEntity) {
                statement.bindLong(1, entity.verseId.toLong())
                statement.bindLong(2, entity.endVerseId.toLong())
                statement.bindLong(3, entity.timestamp)
            }
        }

    private val __deleteAdapterOfBibleHistoryEntity: androidx.room.EntityInsertAdapter<BibleHistoryEntity> =
        object : androidx.room.EntityInsertAdapter<BibleHistoryEntity>() {
            override fun createQuery(): String = "DELETE FROM `BibleHistoryEntity` WHERE `verseId` = ?"

            override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: BibleHistoryEntity) {
                statement.bindLong(1, entity.verseId.toLong())
            }
        }

    override fun getAll(): kotlinx.coroutines.flow.Flow<List<BibleHistoryEntity>> {
        // Returns entries newest first. A replaced entry with a later timestamp moves to the top
        // of the next emission.
        val sql: String = "select * from biblehistoryentity order by timestamp desc"
        return androidx.room.coroutines.createFlow(__db, false, arrayOf<String>("biblehistoryentity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                // Column positions are found by name once per run, and each lookup throws if the
                // table lacks that column.
                val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verseId")
                val _columnIndexOfEndVerseId: Int = getColumnIndexOrThrow(_stmt, "endVerseId")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result: MutableList<BibleHistoryEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: BibleHistoryEntity
                    _item =
                        BibleHistoryEntity(
                            verseId = _stmt.getLong(_columnIndexOfVerseId).toInt(),
                            endVerseId = _stmt.getLong(_columnIndexOfEndVerseId).toInt(),
                            timestamp = _stmt.getLong(_columnIndexOfTimestamp),
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * All entries are written in one transaction, so a failure leaves none of them stored.
     */
    override suspend fun insert(vararg entries: BibleHistoryEntity): Unit = androidx.room.util.performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBibleHistoryEntity.insert(_connection, entries)
    }
}
