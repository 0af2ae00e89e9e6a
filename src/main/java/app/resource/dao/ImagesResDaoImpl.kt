/*
 * Implements ImagesResDao on Room over the imagesresentity table, whose columns id, type, url and
 * hash are all read and written as text. Each method builds its SQL and hands a block to
 * performSuspending, which runs it on a database connection. Reads pass read-only true and no
 * transaction; writes pass read-only false and run inside a transaction. Writes go through one
 * insert adapter built in init, and reads map rows back by column name. Every prepared statement
 * is closed in a finally block, so a thrown error still releases it.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.ImagesResEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class ImagesResDaoImpl(__db: RoomDatabase) : ImagesResDao {
    private val __db: RoomDatabase

    /**
     * Built once and reused by insertGospelPsalms; its bind runs once for each entity in the list
     * passed to insert.
     */
    private val __insertAdapterOfImagesResEntity: EntityInsertAdapter<ImagesResEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfImagesResEntity = object : EntityInsertAdapter<ImagesResEntity>() {
            protected override fun createQuery(): String {
                // OR REPLACE means an entity that clashes with a stored row on a key or unique
                // column overwrites that row instead of failing the batch.
                return "INSERT OR REPLACE INTO `ImagesResEntity` (`id`,`type`,`url`,`hash`) VALUES (?,?,?,?)"
            }

            // Indexes 1 to 4 follow the column list in the INSERT; all four are bound with
            // bindText, so none of them is written as NULL.
            protected override fun bind(statement: SQLiteStatement, entity: ImagesResEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.type)
                statement.bindText(3, entity.url)
                statement.bindText(4, entity.hash)
            }
        }
    }
     /**
      * Reads a single row: the first one whose type is exactly 'GospelPsalm'. There is no ORDER
      * BY, so when several rows match, SQLite decides which comes first. An empty result throws
      * IllegalStateException via error().
      */
     override suspend fun insertGospelPsalm() : ImagesResEntity {
         val _sql: String = "select * from imagesresentity where type = 'GospelPsalm'"
         return performSuspending<ImagesResEntity>(__db, true, false, object : Function1<SQLiteConnection, ImagesResEntity> {
         override fun invoke(_connection: SQLiteConnection) : ImagesResEntity {
             val _stmt: SQLiteStatement = _connection.prepare(_sql)
              return try {
                 // Columns are located by name, so the order select * returns them in does not
                 // matter; a missing column throws before any row is read.
                 val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                 val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                 val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                 val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
                  val _result: ImagesResEntity
                 if (_stmt.step()) {
                     val _tmpId: String
                     _tmpId = _stmt.getText(_columnIndexOfId)
                     val _tmpType: String
                     _tmpType = _stmt.getText(_columnIndexOfType)
                     val _tmpUrl: String
                     _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                     val _tmpHash: String
                     _tmpHash = _stmt.getText(_columnIndexOfHash)
                     _result = ImagesResEntity(_tmpId,_tmpType,_tmpUrl,_tmpHash)
                 } else {
                     error("The query result was empty, but expected a single row to return a NON-NULL object.")
                 }
                 _result
             } finally {
                 _stmt.close()
             }
         }
        })
    }

     /**
      * Deletes every row whose id is in ids. For three ids the SQL becomes DELETE ... WHERE id in
      * (?,?,?), and each id is bound in order from index 1. An empty list gives in (), which
      * SQLite accepts and which matches nothing.
      */
     override suspend fun deleteGospelPsalms(ids: ArrayList<String>) {
         val _stringBuilder: StringBuilder = StringBuilder()
         _stringBuilder.append("DELETE FROM imagesresentity WHERE id in (")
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
                 // A DELETE produces no result rows, so one step runs the whole statement.
                 _stmt.step()
             } finally {
                 _stmt.close()
             }
         }
        })
    }

     /**
      * The whole list is written inside one transaction, so a failure part way rolls back the rows
      * already inserted in this call.
      */
     override suspend fun insertGospelPsalms(entities: List<ImagesResEntity>) {
         return performSuspending<Unit>(__db, false, true, object : Function1<SQLiteConnection, Unit> {
         override fun invoke(_connection: SQLiteConnection) {
             __insertAdapterOfImagesResEntity.insert(_connection, entities)
         }
        })
    }

     /**
      * Returns all rows whose type matches any given string, in the order SQLite yields them; when
      * nothing matches the result is an empty list, never an error.
      */
     override suspend fun updateGospelPsalms(ids: List<String>) : List<ImagesResEntity> {
         val _stringBuilder: StringBuilder = StringBuilder()
         // The given strings are matched against type, not id. For example, two strings give type
         // in (?,?), and every matching row is returned.
         _stringBuilder.append("select * from imagesresentity where type in (")
         val _inputSize: Int = ids.size
         appendPlaceholders(_stringBuilder, _inputSize)
         _stringBuilder.append(")")
         val _sql: String = _stringBuilder.toString()
         return performSuspending<List<ImagesResEntity>>(__db, true, false, object : Function1<SQLiteConnection, List<ImagesResEntity>> {
         override fun invoke(_connection: SQLiteConnection) : List<ImagesResEntity> {
             val _stmt: SQLiteStatement = _connection.prepare(_sql)
              return try {
                 var _argIndex: Int = 1
                 // Binding must fill every placeholder appended above, in list order.
                 for (_item: String in ids) {
                     _stmt.bindText(_argIndex, _item)
                     _argIndex++
                 }
                 val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                 val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                 val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                 val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
                  val _result = ArrayList<ImagesResEntity>()
                 while (_stmt.step()) {
                     val _tmpId: String
                     _tmpId = _stmt.getText(_columnIndexOfId)
                     val _tmpType: String
                     _tmpType = _stmt.getText(_columnIndexOfType)
                     val _tmpUrl: String
                     _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                     val _tmpHash: String
                     _tmpHash = _stmt.getText(_columnIndexOfHash)
                     _result.add(ImagesResEntity(_tmpId,_tmpType,_tmpUrl,_tmpHash))
                 }
                 _result
             } finally {
                 _stmt.close()
             }
         }
        })
    }
}
