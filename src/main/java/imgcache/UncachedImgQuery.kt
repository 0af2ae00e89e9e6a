package imgcache

import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import p4.k_2
import r4.b_2

/**
 * Picks up to limit images of the given type that are neither used nor cached, in random order.
 */
class UncachedImgQuery(private val type: String, private val limit: Int) : (b_2) -> List<ImgCacheEntity> {
    override fun invoke(_connection: b_2): List<ImgCacheEntity> {
        val type = type
        val limit = limit
        val _stmt =
            _connection.e0("select * from imgcacheentity where used = 0 and cached = 0 and type = ? order by random() desc limit ?")
        try {
            var _argIndex: Int = 1
            _stmt.k(_argIndex, type)
            _argIndex = 2
            _stmt.c(_argIndex, limit.toLong())
            val _columnIndexOfId: Int = k_2.c(_stmt, "id")
            val _columnIndexOfType: Int = k_2.c(_stmt, "type")
            val _columnIndexOfUrl: Int = k_2.c(_stmt, "url")
            val _columnIndexOfHash: Int = k_2.c(_stmt, "hash")
            val _columnIndexOfTimestamp: Int = k_2.c(_stmt, "timestamp")
            val _columnIndexOfUsed: Int = k_2.c(_stmt, "used")
            val _columnIndexOfCached: Int = k_2.c(_stmt, "cached")
            val _result: MutableList<ImgCacheEntity> = mutableListOf()
            while (_stmt.a0()) {
                val _item: ImgCacheEntity
                val _tmpId: String
                _tmpId = _stmt.U(_columnIndexOfId)
                val _tmpType: String
                _tmpType = _stmt.U(_columnIndexOfType)
                val _tmpUrl: String
                _tmpUrl = _stmt.U(_columnIndexOfUrl)
                val _tmpHash: String
                _tmpHash = _stmt.U(_columnIndexOfHash)
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                val _tmpUsed: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfUsed).toInt()
                // Any nonzero stored value becomes true.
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
            // Closed in finally so the statement is released even if mapping throws.
            _stmt.close()
        }
    }
}
