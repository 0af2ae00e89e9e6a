/*
 * Room access to the user's Bible notes in one table: two Flow queries that run again when the
 * table changes, plus suspending insert, update and delete that each run in a write transaction.
 * Both reading queries end in readNotes, which maps rows to BibleNoteEntity. delete goes through
 * deleteByVerseIds, so notes are removed by verse id alone.
 */
package app.bible.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import kotlinx.coroutines.flow.Flow

class BibleNoteDaoImpl(
    private val __db: RoomDatabase,
) : BibleNoteDao {
    private val __insertAdapterOfBibleNoteEntity: EntityInsertAdapter<BibleNoteEntity> =
        object : EntityInsertAdapter<BibleNoteEntity>() {
            // When the new row conflicts with a unique key, the old row is replaced instead of the
            // insert failing, so inserting a note again overwrites it.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BibleNoteEntity` (`verseId`,`endVerseId`,`content`,`timestamp`) VALUES (?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: BibleNoteEntity) {
                statement.bindLong(1, entity.verseId.toLong())
                statement.bindLong(2, entity.endVerseId.toLong())
                statement.bindText(3, entity.content)
                statement.bindLong(4, entity.timestamp)
            }
        }

    // An update only changes a row that already exists for the verse.
    private val __updateAdapterOfBibleNoteEntity: EntityDeleteOrUpdateAdapter<BibleNoteEntity> =
        object : EntityDeleteOrUpdateAdapter<BibleNoteEntity>() {
            override fun createQuery(): String =
                "UPDATE OR ABORT `BibleNoteEntity` SET `verseId` = ?,`endVerseId` = ?,`content` = ?,`timestamp` = ? WHERE `verseId` = ?"

            override fun bind(statement: SQLiteStatement, entity: BibleNoteEntity) {
                statement.bindLong(1, entity.verseId.toLong())
                statement.bindLong(2, entity.endVerseId.toLong())
                statement.bindText(3, entity.content)
                statement.bindLong(4, entity.timestamp)
                // The fifth value fills the WHERE clause, so the row is matched by the entity's
                // own verseId and that column is written back unchanged.
                statement.bindLong(5, entity.verseId.toLong())
            }
        }

    /**
     * The table name passed to createFlow makes Room run the query again after any write to that
     * table; the statement is prepared and closed on each run.
     */
    override fun getAll(): Flow<List<BibleNoteEntity>> =
        createFlow(__db, false, arrayOf("biblenoteentity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("select * from biblenoteentity")
            try {
                readNotes(_stmt)
            } finally {
                _stmt.close()
            }
        }

    override fun getByVerseIds(verseIds: ArrayList<Int>): Flow<List<BibleNoteEntity>> {
        val _stringBuilder = StringBuilder("select * from biblenoteentity where verseId in (")
        // One placeholder per id; for ids [3, 7] the SQL ends in "in (?,?)", and the loop below
        // binds 3 to index 1 and 7 to index 2, since SQLite bind indexes start at 1.
        appendPlaceholders(_stringBuilder, verseIds.size)
        _stringBuilder.append(")")
        // The SQL string is built once, outside the flow, while the binding is repeated on every
        // run of the query.
        val _sql: String = _stringBuilder.toString()
        return createFlow(__db, false, arrayOf("biblenoteentity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                for ((_argIndex, _item) in verseIds.withIndex()) {
                    _stmt.bindLong(_argIndex + 1, _item.toLong())
                }
                readNotes(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The flags ask for a writable connection inside a transaction, so a failure partway through a
     * batch leaves none of its rows written.
     */
    override suspend fun insert(vararg entitys: BibleNoteEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBibleNoteEntity.insert(_connection, entitys)
    }

    override suspend fun update(vararg entitys: BibleNoteEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfBibleNoteEntity.handleMultiple(_connection, entitys)
        // The row count from handleMultiple is dropped to match the Unit return type.
        Unit
    }

    /**
     * Only verseId is taken from each entity, so every note row with that verse id is deleted,
     * whatever its other fields hold.
     */
    override suspend fun delete(vararg entitys: BibleNoteEntity) = deleteByVerseIds(entitys.map { it.verseId }.toIntArray())

    override suspend fun deleteByVerseIds(verseIds: IntArray) {
        val _stringBuilder = StringBuilder("delete from biblenoteentity where verseId in (")
        appendPlaceholders(_stringBuilder, verseIds.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                for ((_argIndex, _item) in verseIds.withIndex()) {
                    _stmt.bindLong(_argIndex + 1, _item.toLong())
                }
                // A single step runs the DELETE, which yields no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    private fun readNotes(_stmt: SQLiteStatement): List<BibleNoteEntity> {
        // Columns are looked up by name once before the loop, so a missing column fails here
        // rather than later; integer columns come back as Long and are narrowed to Int.
        val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verseId")
        val _columnIndexOfEndVerseId: Int = getColumnIndexOrThrow(_stmt, "endVerseId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<BibleNoteEntity> = mutableListOf()
        while (_stmt.step()) {
            _result.add(
                BibleNoteEntity(
                    _stmt.getLong(_columnIndexOfVerseId).toInt(),
                    _stmt.getLong(_columnIndexOfEndVerseId).toInt(),
                    _stmt.getText(_columnIndexOfContent),
                    _stmt.getLong(_columnIndexOfTimestamp),
                )
            )
        }
        return _result
    }
}
