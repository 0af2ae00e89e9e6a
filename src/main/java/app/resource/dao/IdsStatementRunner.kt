/*
 * Wraps one of two write operations as a function of an SQLiteConnection, which is handed to a
 * call that supplies the connection. The untyped target and ids are cast in each branch, so a
 * mismatched pair throws ClassCastException when the function is invoked.
 */
package app.resource.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.bible.dao.BibleHistoryDaoImpl
import app.bible.dao.BibleHistoryEntity

// executor 0 runs the SQL in target bound to the ids; any other value inserts the entries through the DAO's adapter.
class IdsStatementRunner(private val executor: Int, private val target: Any?, private val ids: Any?) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        when (executor) {
            0 -> {
                val _stmtDeleteByIds: SQLiteStatement = connection.prepare(target as String)
                try {
                    var _argIndex = 1
                    // ids is cast to List<String>, so each item must be a String to bind; the
                    // first id fills placeholder 1.
                    for (_item: String in ids as List<String>) {
                        _stmtDeleteByIds.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    _stmtDeleteByIds.step()
                } finally {
                    _stmtDeleteByIds.close()
                }
                // Returns Unit rather than step's Boolean, so this branch gives no result.
                Unit
            }

            else -> {
                (target as BibleHistoryDaoImpl).__insertAdapterOfBibleHistoryEntity.insert(
                    connection,
                    ids as Array<BibleHistoryEntity>
                )
            }
        }
}
