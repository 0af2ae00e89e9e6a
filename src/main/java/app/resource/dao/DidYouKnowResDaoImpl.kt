/*
 * Reads, writes and deletes rows of didyouknowresentity through Room's connection API. Each method
 * passes a block to performSuspending, which supplies the SQLiteConnection. The argument pair
 * true, false makes a read-only call, and false, true makes a writable transaction. getAll maps
 * one random row into a DidYouKnowResEntity, getByIds writes a list through DidYouKnowInserter,
 * and deleteByIds removes the rows whose id is in the given list.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.DidYouKnowResEntity

@Suppress("UNCHECKED_CAST")
internal class DidYouKnowResDaoImpl(private val db: RoomDatabase) : DidYouKnowResDao {

    /**
     * Shared by every write through getByIds; Room binds and runs its insert once for each entity
     * in the list.
     */
    val insertAdapter = DidYouKnowInserter()

    /**
     * Read-only call with no transaction, per the second and third arguments. A random row; an
     * empty table throws.
     */
    override suspend fun getAll(): DidYouKnowResEntity =
        performSuspending(db, true, false) { conn ->
            conn.prepare("select * from didyouknowresentity order by random() limit 1").use { st ->
                check(st.step()) { "The query result was empty, but expected a single row to return a NON-NULL object." }
                // Column positions are looked up by name, so a missing column throws instead of
                // reading the wrong field.
                DidYouKnowResEntity(st.getText(getColumnIndexOrThrow(st, "id")), st.getText(getColumnIndexOrThrow(st, "content")),
                    st.getText(getColumnIndexOrThrow(st, "source")))
            }
        }

    override suspend fun getByIds(ids: List<DidYouKnowResEntity>) {
        performSuspending(db, false, true) { insertAdapter.insert(it, ids) }
    }

    override suspend fun deleteByIds(ids: ArrayList<String>) {
        val _sql = buildString {
            append("DELETE FROM didyouknowresentity WHERE id in (")
            // One ? per id, so three ids give "in (?,?,?)"; the loop below binds them starting at
            // index 1.
            appendPlaceholders(this, ids.size)
            append(")")
        }
        performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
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

    class DidYouKnowInserter : EntityInsertAdapter<DidYouKnowResEntity>() {
        /**
         * OR REPLACE lets a row whose key conflicts with a stored row overwrite it instead of
         * failing the write.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `DidYouKnowResEntity` (`id`,`content`,`source`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DidYouKnowResEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.content)
            statement.bindText(3, entity.source)
        }
    }
}
