/*
 * Implements MarkAsReadResDao on Room. The contents list travels as JSON text: bind serializes it
 * with GsonUtils.getGson(), and reads parse it back through StringListConverter, which also calls
 * GsonUtils.getGson(). For example, ["3","7"] is stored as the text ["3","7"] and read back as a
 * two-element list. Writes run inside a transaction through performSuspending, and reads run
 * read-only without one. Each prepared statement is closed in a finally block.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.MarkAsReadResEntity
import com.blankj.utilcode.util.GsonUtils

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class MarkAsReadResDaoImpl(__db: RoomDatabase) : MarkAsReadResDao {
    /**
     * Used only when reading, to turn the stored contents text back into a List<String>.
     */
    private val __converters: StringListConverter = StringListConverter()

    private val __db: RoomDatabase

    private val __insertAdapterOfMarkAsReadResEntity: EntityInsertAdapter<MarkAsReadResEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfMarkAsReadResEntity = object : EntityInsertAdapter<MarkAsReadResEntity>() {
            protected override fun createQuery(): String {
                // An entity that clashes with a stored row on a key is written over that row
                // rather than failing the batch.
                return "INSERT OR REPLACE INTO `MarkAsReadResEntity` (`id`,`bookId`,`chapterId`,`contents`) VALUES (?,?,?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: MarkAsReadResEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.bookId)
                statement.bindText(3, entity.chapterId)
                // contents are stored as a JSON array
                val _tmp: String = GsonUtils.getGson().toJson(entity.contents)
                statement.bindText(4, _tmp)
            }
        }
    }
     /**
      * The whole batch runs in one write transaction, so a failure rolls back the rows already
      * inserted in this call.
      */
     override suspend fun insertMarkAsRead(entities: List<MarkAsReadResEntity>) {
         return performSuspending<Unit>(__db, false, true, object : Function1<SQLiteConnection, Unit> {
         override fun invoke(_connection: SQLiteConnection) {
             __insertAdapterOfMarkAsReadResEntity.insert(_connection, entities)
         }
        })
    }

     /**
      * For two ids the SQL is DELETE ... WHERE id in (?,?), bound in list order from index 1; an
      * empty list matches no rows.
      */
     override suspend fun deleteMarkAsReadByIds(ids: ArrayList<String>) {
         val _stringBuilder: StringBuilder = StringBuilder()
         _stringBuilder.append("DELETE FROM markasreadresentity WHERE id in (")
         val _inputSize: Int = ids.size
         appendPlaceholders(_stringBuilder, _inputSize)
         _stringBuilder.append(")")
         val _sql: String = _stringBuilder.toString()
         return performSuspending<Unit>(__db, false, true, object : Function1<SQLiteConnection, Unit> {
         override fun invoke(_connection: SQLiteConnection) {
             val _stmt: SQLiteStatement = _connection.prepare(_sql)
              try {
                 var _argIndex: Int = 1
                 for (_item: String in ids) {
                     _stmt.bindText(_argIndex, _item)
                     _argIndex++
                 }
                 _stmt.step()
             } finally {
                 _stmt.close()
             }
         }
        })
    }

     /**
      * Bind index 1 takes bookId and index 2 takes chapterId, matching the order of the ? marks.
      * Only the first matching row is read; if several rows share the pair, SQLite decides which
      * one comes back.
      */
     override suspend fun getMarkAsReadByBookAndChapter(bookId: String, chapterId: String) : MarkAsReadResEntity? {
         val _sql: String = "select * from markasreadresentity where bookId = ? and chapterId = ?"
         return performSuspending<MarkAsReadResEntity?>(__db, true, false, object : Function1<SQLiteConnection, MarkAsReadResEntity?> {
         override fun invoke(_connection: SQLiteConnection) : MarkAsReadResEntity? {
             val _stmt: SQLiteStatement = _connection.prepare(_sql)
              return try {
                 var _argIndex: Int = 1
                 _stmt.bindText(_argIndex, bookId)
                 _argIndex = 2
                 _stmt.bindText(_argIndex, chapterId)
                 val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                 val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                 val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapterId")
                 val _columnIndexOfContents: Int = getColumnIndexOrThrow(_stmt, "contents")
                  val _result: MarkAsReadResEntity?
                 if (_stmt.step()) {
                     val _tmpId: String
                     _tmpId = _stmt.getText(_columnIndexOfId)
                     val _tmpBookId: String
                     _tmpBookId = _stmt.getText(_columnIndexOfBookId)
                     val _tmpChapterId: String
                     _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
                     val _tmpContents: List<String>
                     val _tmp: String
                     // Read as raw text first, then parsed by fromJsonList; malformed JSON throws
                     // here, and the finally block still closes the statement.
                     _tmp = _stmt.getText(_columnIndexOfContents)
                     _tmpContents = __converters.fromJsonList(_tmp)
                     _result = MarkAsReadResEntity(_tmpId,_tmpBookId,_tmpChapterId,_tmpContents)
                 } else {
                     // No matching row returns null rather than an error.
                     _result = null
                 }
                 _result
             } finally {
                 _stmt.close()
             }
         }
        })
    }
}
