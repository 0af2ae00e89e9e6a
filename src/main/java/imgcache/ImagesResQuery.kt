/*
 * Runs SQL on a SQLite connection after binding each string in args as text, in list order
 * starting from parameter 1. Mode 0 executes the statement with a single step and returns Unit.
 * Any other mode reads every row into a list of ImagesResEntity built from the id, type, url and
 * hash columns. The statement is closed in finally whatever the outcome.
 */
package imgcache

import com.dravelin.bibledailyverse.framework.resource.resdb.ImagesResEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class ImagesResQuery(private val sql: String, private val mode: Int, private val args: List<String>) : (SQLiteConnection) -> Any {
    override fun invoke(_connection: SQLiteConnection): Any {
        when (mode) {
            0 -> {
                val args = args
                val _stmt = _connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: String in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // A single step executes the statement; no row data is read in this mode.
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
                    // Columns are located by name once, before the row loop, so the SQL may return
                    // them in any order. getColumnIndexOrThrow throws if one of them is absent
                    // from the result.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
                    val _result: MutableList<ImagesResEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item_1: ImagesResEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpUrl: String
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        val _tmpHash: String
                        _tmpHash = _stmt.getText(_columnIndexOfHash)
                        // The entity is built positionally as id, type, url, hash. An empty result
                        // gives an empty list.
                        _item_1 = ImagesResEntity(_tmpId, _tmpType, _tmpUrl, _tmpHash)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
