package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.notification.style.QueryFunction
import app.quizimage.QuizImgLookup
import app.quizimage.QuizImgQuery
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyResEntity

/**
 * Each performSuspending result is cast to the declared return type; a mismatched block throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class QuizDailyResDaoImpl(
    private val __db: RoomDatabase,
) : QuizDailyResDao {
    val insertAdapter = QuizDailyImgInfoInserter()

    override suspend fun getAll(): List<QuizDailyResEntity> {
        // Read-only call with no transaction.
        return performSuspending(__db, true, false, QueryFunction(2)) as List<QuizDailyResEntity>
    }

    override suspend fun getImgInfoAtOffset(offset: Int): QuizDailyImgInfoResEntity? {
        // offset passes straight through as the zero-based row position; the result is null past
        // the last row.
        return performSuspending(__db, true, false, QuizDailyQuery(offset, 0)) as QuizDailyImgInfoResEntity?
    }

    override suspend fun getAllImgInfo(): List<QuizDailyImgInfoResEntity> {
        return performSuspending(__db, true, false, QuizImgQuery(2)) as List<QuizDailyImgInfoResEntity>
    }

    override suspend fun queryImgInfo(): Any? {
        return performSuspending(__db, true, false, QuizImgLookup(2))
    }

    override suspend fun deleteByIds(params: ArrayList<String>) {
        // One placeholder per id; two ids give "... id in (?,?)".
        val _sql = buildString {
            append("DELETE FROM quizdailyimginforesentity WHERE id in (")
            appendPlaceholders(this, params.size)
            append(")")
        }
        // Runs writable and inside a transaction.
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
                // Closed even when binding or step() throws.
                _stmt.close()
            }
        }
    }

    override suspend fun runStatements(ids: List<String>) {
        performSuspending(__db, false, true, ConnectionLambda(
            2, this, ids
        ))
    }

    class QuizDailyImgInfoInserter :
        EntityInsertAdapter<QuizDailyImgInfoResEntity>() {
        /**
         * An existing id is overwritten rather than rejected.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `QuizDailyImgInfoResEntity` (`id`,`quizUrl`,`quizTitle`,`quizDesc`) VALUES (?,?,?,?)"

        override fun bind(
            statement: SQLiteStatement,
            entity: QuizDailyImgInfoResEntity,
        ) {
            // Binding order must match the column list in createQuery: id, quizUrl, quizTitle,
            // quizDesc.
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.quizUrl)
            statement.bindText(3, entity.quizTitle)
            statement.bindText(4, entity.quizDesc)
        }
    }
}
