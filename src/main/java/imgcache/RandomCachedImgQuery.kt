/*
 * Picks up to limit rows of the given type whose cached flag is 1 from imgcacheentity, in random
 * order, and maps each row to an ImgCacheEntity. The type is bound as text to the first parameter
 * and limit as a long to the second. Column positions are resolved by name before any row is read,
 * and the statement is closed in finally even if reading throws.
 */
package imgcache

import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class RandomCachedImgQuery(private val type: String, private val limit: Int) : (SQLiteConnection) -> List<ImgCacheEntity> {
    override fun invoke(_connection: SQLiteConnection): List<ImgCacheEntity> {
        val type = type
        val limit = limit
        val _stmt =
            _connection.prepare("select * from imgcacheentity where type = ? and cached = 1 order by random() limit ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, type)
            _argIndex = 2
            // limit is widened to Long for bindLong. With 10 matching rows and limit 3, the result
            // holds 3 of them in random order; with only 2 matching rows it holds 2. In SQLite a
            // negative LIMIT means no upper bound.
            _stmt.bindLong(_argIndex, limit.toLong())
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
            val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _columnIndexOfUsed: Int = getColumnIndexOrThrow(_stmt, "used")
            val _columnIndexOfCached: Int = getColumnIndexOrThrow(_stmt, "cached")
            val _result: MutableList<ImgCacheEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ImgCacheEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpType: String
                _tmpType = _stmt.getText(_columnIndexOfType)
                val _tmpUrl: String
                _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                val _tmpHash: String
                _tmpHash = _stmt.getText(_columnIndexOfHash)
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                val _tmpUsed: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfUsed).toInt()
                // used and cached are stored as integers; any non-zero value becomes true and 0
                // becomes false.
                _tmpUsed = _tmp != 0
                val _tmpCached: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfCached).toInt()
                _tmpCached = _tmp_1 != 0
                _item =
                    ImgCacheEntity(_tmpId, _tmpType, _tmpUrl, _tmpHash, _tmpTimestamp, _tmpUsed, _tmpCached)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
