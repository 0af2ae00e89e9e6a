package imgcache

import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity
import p4.k_2
import r4.b_2

/**
 * Looks up one row by id. Mode 0 reads imgcacheentity and any other mode reads versedayresentity,
 * so the runtime type of the result depends on mode.
 */
class ResourceLookup(private val id: String, private val mode: Int) : (b_2) -> Any? {
    override fun invoke(_connection: b_2): Any? {
        when (mode) {
            0 -> {
                val id = id
                val _stmt =
                    _connection.e0("select * from imgcacheentity where id = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.k(_argIndex, id)
                    // Columns are located by name rather than position, so select * keeps mapping
                    // correctly if the table's column order changes.
                    val _columnIndexOfId: Int = k_2.c(_stmt, "id")
                    val _columnIndexOfType: Int = k_2.c(_stmt, "type")
                    val _columnIndexOfUrl: Int = k_2.c(_stmt, "url")
                    val _columnIndexOfHash: Int = k_2.c(_stmt, "hash")
                    val _columnIndexOfTimestamp: Int = k_2.c(_stmt, "timestamp")
                    val _columnIndexOfUsed: Int = k_2.c(_stmt, "used")
                    val _columnIndexOfCached: Int = k_2.c(_stmt, "cached")
                    val _result: ImgCacheEntity?
                    if (_stmt.a0()) {
                        _result = ImgCacheEntity(
                            id = _stmt.U(_columnIndexOfId),
                            type = _stmt.U(_columnIndexOfType),
                            url = _stmt.U(_columnIndexOfUrl),
                            hash = _stmt.U(_columnIndexOfHash),
                            timestamp = _stmt.getLong(_columnIndexOfTimestamp),
                            used = (_stmt.getLong(_columnIndexOfUsed).toInt() != 0),
                            cached = (_stmt.getLong(_columnIndexOfCached).toInt() != 0),
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The statement is closed in finally, so it is released even when mapping a
                    // row throws.
                    _stmt.close()
                }
            }

            else -> {
                val id = id
                val _stmt =
                    _connection.e0("SELECT * FROM versedayresentity WHERE id ==?")
                try {
                    var _argIndex: Int = 1
                    _stmt.k(_argIndex, id)
                    val _columnIndexOfId: Int = k_2.c(_stmt, "id")
                    val _columnIndexOfDate: Int = k_2.c(_stmt, "date")
                    val _columnIndexOfReference: Int = k_2.c(_stmt, "reference")
                    val _columnIndexOfMeditation: Int = k_2.c(_stmt, "meditation")
                    val _columnIndexOfPrayer: Int = k_2.c(_stmt, "prayer")
                    // Same rule as mode 0: the first matching row or null.
                    val _result: VerseDayResEntity?
                    if (_stmt.a0()) {
                        _result = VerseDayResEntity(
                            id = _stmt.U(_columnIndexOfId),
                            date = _stmt.U(_columnIndexOfDate),
                            reference = _stmt.U(_columnIndexOfReference),
                            meditation = _stmt.U(_columnIndexOfMeditation),
                            prayer = _stmt.U(_columnIndexOfPrayer),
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
