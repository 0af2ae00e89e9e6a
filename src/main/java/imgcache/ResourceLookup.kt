/*
 * Looks up a single row by its text id on a SQLite connection and returns it as an entity, or null
 * when no row matches. Mode 0 reads from imgcacheentity into an ImgCacheEntity; any other mode
 * reads from versedayresentity into a VerseDayResEntity. The declared result is Any?, so the
 * caller must cast it to the type that matches the mode it passed. In both branches columns are
 * located by name and the statement is closed in finally.
 */
package imgcache

import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class ResourceLookup(private val id: String, private val mode: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (mode) {
            0 -> {
                val id = id
                val _stmt =
                    _connection.prepare("select * from imgcacheentity where id = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, id)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
                    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _columnIndexOfUsed: Int = getColumnIndexOrThrow(_stmt, "used")
                    val _columnIndexOfCached: Int = getColumnIndexOrThrow(_stmt, "cached")
                    val _result: ImgCacheEntity?
                    if (_stmt.step()) {
                        _result = ImgCacheEntity(
                            id = _stmt.getText(_columnIndexOfId),
                            type = _stmt.getText(_columnIndexOfType),
                            url = _stmt.getText(_columnIndexOfUrl),
                            hash = _stmt.getText(_columnIndexOfHash),
                            timestamp = _stmt.getLong(_columnIndexOfTimestamp),
                            used = (_stmt.getLong(_columnIndexOfUsed).toInt() != 0),
                            cached = (_stmt.getLong(_columnIndexOfCached).toInt() != 0),
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                val id = id
                val _stmt =
                    _connection.prepare("SELECT * FROM versedayresentity WHERE id ==?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, id)
                    // getColumnIndexOrThrow fails at once if the table lacks one of these five
                    // columns.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
                    val _columnIndexOfMeditation: Int = getColumnIndexOrThrow(_stmt, "meditation")
                    val _columnIndexOfPrayer: Int = getColumnIndexOrThrow(_stmt, "prayer")
                    val _result: VerseDayResEntity?
                    if (_stmt.step()) {
                        _result = VerseDayResEntity(
                            id = _stmt.getText(_columnIndexOfId),
                            date = _stmt.getText(_columnIndexOfDate),
                            reference = _stmt.getText(_columnIndexOfReference),
                            meditation = _stmt.getText(_columnIndexOfMeditation),
                            prayer = _stmt.getText(_columnIndexOfPrayer),
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
