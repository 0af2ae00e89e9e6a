/*
 * Holds a SQL string and its text arguments as a function run with an open connection. The
 * connection is cast to SQLiteConnection, each string goes to a 1-based parameter, and the
 * statement is closed in finally even if binding or stepping throws. Both branches of kind perform
 * these same steps.
 */
package app.resource.dao

import androidx.sqlite.SQLiteConnection

/** Runs [sql] once with every item of [arg] bound in order. */
internal class ExecuteStatement(
    private val kind: Int,
    private val sql: String,
    private val arg: ArrayList<String>,
) : (Any?) -> Unit {
    override operator fun invoke(connection: Any?) {
        val c = connection as SQLiteConnection
        when (kind) {
            0 -> {
                val _stmt = c.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item: String in arg) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // A single step() executes the statement; any rows it could produce are not
                    // read.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val _stmt = c.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item: String in arg) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
