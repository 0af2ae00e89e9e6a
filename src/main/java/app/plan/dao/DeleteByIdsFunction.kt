package app.plan.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Binds every id as text and runs the prepared statement once; both variants do the same.
internal class DeleteByIdsFunction(
    @JvmField val variant: Int,
    @JvmField val sql: String,
    @JvmField val bindArgs: java.util.ArrayList<String>
) : (Any?) -> Unit {
    /**
     * p1 is cast to SQLiteConnection, so any other argument throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        if (variant == 0) {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                // Positions start at 1 and follow bindArgs order, so the SQL must hold exactly
                // bindArgs.size parameters.
                var _argIndex: Int = 1
                for (_item: String in bindArgs) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                // Closed even when the loop or step throws.
                _stmt.close()
            }
            Unit
        } else {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                for (_item: String in bindArgs) {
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
