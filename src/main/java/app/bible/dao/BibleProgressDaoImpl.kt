/*
 * Room access to reading progress, one row per chapter read: a replacing insert, the rows of one
 * book, a per-book chapter count and the total count. Each method runs on its own connection
 * through performSuspending. The reads run read-only and outside a transaction, and the insert
 * runs as a write transaction. Every prepared statement is closed in a finally block.
 */
package app.bible.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity

class BibleProgressDaoImpl(
    private val __db: RoomDatabase,
) : BibleProgressDao {
    private val __insertAdapterOfBibleReadProgressEntity: EntityInsertAdapter<BibleReadProgressEntity> =
        object : EntityInsertAdapter<BibleReadProgressEntity>() {
            // When the new row conflicts with a unique key, the old row is replaced instead of the
            // insert failing, so marking a chapter again stores its newer timestamp.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BibleReadProgressEntity` (`bookNumber`,`chapterNumber`,`timestamp`) VALUES (?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: BibleReadProgressEntity) {
                statement.bindLong(1, entity.bookNumber.toLong())
                statement.bindLong(2, entity.chapterNumber.toLong())
                statement.bindLong(3, entity.timestamp)
            }
        }

    override suspend fun insert(vararg entities: BibleReadProgressEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBibleReadProgressEntity.insert(_connection, entities)
    }

    /**
     * Gives an empty list for a book with no chapter rows.
     */
    override suspend fun getByBook(bookNumber: Int): List<BibleReadProgressEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("select * from biblereadprogressentity where bookNumber = ?")
        try {
            _stmt.bindLong(1, bookNumber.toLong())
            val _columnIndexOfBookNumber: Int = getColumnIndexOrThrow(_stmt, "bookNumber")
            val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapterNumber")
            val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _result: MutableList<BibleReadProgressEntity> = mutableListOf()
            while (_stmt.step()) {
                _result.add(
                    BibleReadProgressEntity(
                        _stmt.getLong(_columnIndexOfBookNumber).toInt(),
                        _stmt.getLong(_columnIndexOfChapterNumber).toInt(),
                        _stmt.getLong(_columnIndexOfTimestamp),
                    )
                )
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    override suspend fun getAllProgress(): List<BibleReadProgress> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT bookNumber, COUNT(chapterNumber) as progressCount FROM biblereadprogressentity GROUP BY bookNumber")
        try {
            val _result = ArrayList<BibleReadProgress>()
            while (_stmt.step()) {
                // Columns are read by position, in the SELECT order. For book 1 with rows for
                // chapters 1, 2 and 5, this yields BibleReadProgress(1, 3). Books with no rows do
                // not appear at all.
                _result.add(BibleReadProgress(_stmt.getLong(0).toInt(), _stmt.getLong(1).toInt()))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    override suspend fun getFinishedChapterCount(): Int = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("select count(*) from biblereadprogressentity")
        try {
            // count(*) gives one row even for an empty table, so the 0 fallback is used only if
            // the step returns no row.
            if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
            _stmt.close()
        }
    }
}
