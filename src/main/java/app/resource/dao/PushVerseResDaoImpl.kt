/*
 * Reads, writes and deletes rows of pushverseresentity behind ResourceQueryDao, each through a
 * performSuspending block that supplies the connection. queryPaged maps one random row into a
 * PushVerseResEntity. queryByIds deletes the rows whose id is in the list inside a writable
 * transaction. deleteByIds writes the given entities through PushVerseInserter and replaces any
 * conflicting rows.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.PushVerseResEntity

@Suppress("UNCHECKED_CAST")
internal class PushVerseResDaoImpl(private val db: RoomDatabase) : ResourceQueryDao {

    val insertAdapter = PushVerseInserter()

    /**
     * Read-only call with no transaction. A random row; an empty table throws.
     */
    override suspend fun queryPaged(): PushVerseResEntity =
        performSuspending(db, true, false) { conn ->
            conn.prepare("SELECT * FROM pushverseresentity ORDER BY RANDOM() LIMIT 1").use { st ->
                check(st.step()) { "The query result was empty, but expected a single row to return a NON-NULL object." }
                // Columns are found by name, so the mapping holds whatever column order SELECT *
                // returns.
                PushVerseResEntity(st.getText(getColumnIndexOrThrow(st, "id")), st.getText(getColumnIndexOrThrow(st, "citation")),
                    st.getText(getColumnIndexOrThrow(st, "prayer")))
            }
        }

    override suspend fun queryByIds(ids: ArrayList<String>) {
        val _sql = buildString {
            append("DELETE FROM pushverseresentity WHERE id in (")
            // The placeholder count matches ids.size; two ids give "in (?,?)", and the loop binds
            // them at indexes 1 and 2.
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
                // A DELETE needs only one step; the finally block closes the statement even when a
                // bind throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun deleteByIds(entities: List<PushVerseResEntity>) {
        performSuspending(db, false, true) { insertAdapter.insert(it, entities) }
    }

    class PushVerseInserter : EntityInsertAdapter<PushVerseResEntity>() {
        /**
         * OR REPLACE lets a row whose key conflicts with a stored one overwrite it instead of
         * failing the transaction.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PushVerseResEntity` (`id`,`citation`,`prayer`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: PushVerseResEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.citation)
            statement.bindText(3, entity.prayer)
        }
    }
}
