/*
 * Implements QuizDailyResDao over quizdailyimginforesentity with Room's performSuspending, passing
 * true, false for reads and false, true for writes inside a transaction. Reads either hand a
 * connection function to performSuspending and cast its Any? result, or map rows through the
 * private rows helper. Writes either delete through a placeholder list or insert through
 * QuizDailyImgInfoInserter.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.notification.style.QueryFunction
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity
@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class QuizDailyResDaoImpl(
    private val __db: RoomDatabase,
) : QuizDailyResDao {
    val insertAdapter = QuizDailyImgInfoInserter()

    override suspend fun getAll(): Int {
        // Read-only call with no transaction. Counts the picture rows.
        return performSuspending(__db, true, false, QueryFunction(2)) as Int
    }

    override suspend fun getImgInfoAtOffset(offset: Int): QuizDailyImgInfoResEntity? {
        // Delegates to QuizDailyQuery branch 0, so offset 0 is the first row and an offset past
        // the end gives null, which the nullable cast keeps.
        return performSuspending(__db, true, false, QuizDailyQuery(offset, 0)) as QuizDailyImgInfoResEntity?
    }

    override suspend fun getAllImgInfo(): List<QuizDailyImgInfoResEntity> {
        // Numeric ordering of the text ids puts "9" before "10".
        return performSuspending(__db, true, false) { rows(it, "select * from quizdailyimginforesentity order by cast(id as integer)") }
    }

    override suspend fun queryImgInfo(): QuizDailyImgInfoResEntity? {
        // The picture with the highest id, or null.
        return performSuspending(__db, true, false) {
            // Descending numeric order with limit 1 gives at most one row; firstOrNull turns an
            // empty table into null instead of throwing.
            rows(it, "select * from quizdailyimginforesentity order by cast(id as integer) desc limit 1").firstOrNull()
        }
    }

    override suspend fun deleteByIds(params: ArrayList<String>) {
        val _sql = buildString {
            append("DELETE FROM quizdailyimginforesentity WHERE id in (")
            // One placeholder per id, so the number of bound values equals params.size.
            appendPlaceholders(this, params.size)
            append(")")
        }
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                for (_item: String in params) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun runStatements(entities: List<QuizDailyImgInfoResEntity>) {
        // Inserts or replaces each entity inside one transaction, so a failure part way through
        // rolls back the whole list.
        performSuspending(__db, false, true) { insertAdapter.insert(it, entities) }
    }

    /** Every row of sql. */
    private fun rows(connection: SQLiteConnection, sql: String): List<QuizDailyImgInfoResEntity> =
        connection.prepare(sql).use { st ->
            buildList {
                // use closes the statement even if mapping throws. Each step adds one entity, and
                // the column indexes are looked up by name for every row.
                while (st.step()) add(QuizDailyImgInfoResEntity(st.getText(getColumnIndexOrThrow(st, "id")),
                    st.getText(getColumnIndexOrThrow(st, "quizUrl")), st.getText(getColumnIndexOrThrow(st, "quizTitle")),
                    st.getText(getColumnIndexOrThrow(st, "quizDesc"))))
            }
        }

    class QuizDailyImgInfoInserter :
        EntityInsertAdapter<QuizDailyImgInfoResEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `QuizDailyImgInfoResEntity` (`id`,`quizUrl`,`quizTitle`,`quizDesc`) VALUES (?,?,?,?)"

        override fun bind(
            statement: SQLiteStatement,
            entity: QuizDailyImgInfoResEntity,
        ) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.quizUrl)
            statement.bindText(3, entity.quizTitle)
            statement.bindText(4, entity.quizDesc)
        }
    }
}
