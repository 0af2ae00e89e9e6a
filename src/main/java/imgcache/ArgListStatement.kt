/*
 * Runs one SQL statement on a SQLite connection, binding every string in args as text to
 * positional parameters in list order. In mode 0 it reads the first column of each result row into
 * a list of strings. In every other mode it steps the statement once and returns Unit. The
 * prepared statement is closed in a finally block on every path, so a failed bind or step still
 * releases it.
 */
package imgcache

import androidx.sqlite.SQLiteConnection

class ArgListStatement(
    private val mode: Int,
    private val sql: String, private val args: ArrayList<String>
) : (SQLiteConnection) -> Any {

    override fun invoke(_connection: SQLiteConnection): Any {
        when (mode) {
            0 -> {
                val args = args
                val _stmt = _connection.prepare(sql)
                try {
                    // SQLite parameter indices start at 1, so for args ["a", "b"] the value "a"
                    // fills the first ? and "b" the second.
                    var _argIndex: Int = 1
                    for (_item: String in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    val _result: MutableList<String> = mutableListOf()
                    // Each step that returns true is one row, so a query with no matches yields an
                    // empty list.
                    while (_stmt.step()) {
                        val _item_1: String
                        _item_1 = _stmt.getText(0)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            1 -> {
                val args = args
                val _stmt = _connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: String in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // One step is enough to execute a statement that returns no rows; any rows it
                    // might produce are not read.
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }

            // Modes 1 and 2 and every value outside 0 to 2 run the same bind-then-single-step
            // sequence.
            2 -> {
                val args = args
                val _stmt = _connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: String in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                val args = args
                val _stmt = _connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: String in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
