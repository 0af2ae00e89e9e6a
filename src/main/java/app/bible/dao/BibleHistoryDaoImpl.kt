package app.bible.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

class BibleHistoryDaoImpl(
    private val __db: j4.v_2,
) : BibleHistoryDao {
    private val __insertAdapterOfBibleHistoryEntity: j4.g_2<BibleHistoryEntity> =
        object : j4.g_2<BibleHistoryEntity>() {
            // OR REPLACE means a conflicting row is overwritten rather than rejected.
            override fun b(): String =
                "INSERT OR REPLACE INTO `BibleHistoryEntity` (`verseId`,`endVerseId`,`timestamp`) VALUES (?,?,?)"

            // Bind positions are 1-based and follow the column order verseId, endVerseId,
            // timestamp.
            override fun a(statement: r4.d_2, entity: BibleHistoryEntity) {
                statement.c(1, entity.verseId.toLong())
                statement.c(2, entity.endVerseId.toLong())
                statement.c(3, entity.timestamp)
            }
        }

    private val __deleteAdapterOfBibleHistoryEntity: j4.g_2<BibleHistoryEntity> =
        object : j4.g_2<BibleHistoryEntity>() {
            override fun b(): String = "DELETE FROM `BibleHistoryEntity` WHERE `verseId` = ?"

            override fun a(statement: r4.d_2, entity: BibleHistoryEntity) {
                statement.c(1, entity.verseId.toLong())
            }
        }

    override fun getAll(): l4.j_2<List<BibleHistoryEntity>> {
        // Rows are returned newest first. Rows with equal timestamps have no defined order among
        // themselves.
        val sql: String = "select * from biblehistoryentity order by timestamp desc"
        return l4.k_2.a(__db, arrayOf<String>("biblehistoryentity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            // The statement is closed in finally, even when a column lookup or step() throws.
            try {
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

    override suspend fun insert(vararg entries: BibleHistoryEntity): Unit = p4.b_2.c(__db, { _connection ->
        __insertAdapterOfBibleHistoryEntity.insert(_connection, entries)
    }, false, true)
}
