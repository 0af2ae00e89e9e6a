/*
 * Wraps a single parameterised statement as a function of an SQLiteConnection that returns Unit.
 * Every executor value takes the same steps: prepare sql, bind args as text from index 1, step
 * once, and close in finally.
 */
package app.resource.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Runs the given SQL once with every arg bound as text, in order.
class RawStatementRunner(private val sql: String, private val executor: Int, private val args: List<String>) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        when (executor) {
            0, 1 -> {
                val _sql: String = sql
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Two args bind indexes 1 and 2, so args must follow the order of the
                    // placeholders in sql.
                    for (_item: String in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // Only one step is taken and its Boolean is dropped, so no rows reach the
                    // caller.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            else -> {
                val _sql: String = sql
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: String in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        }
}
