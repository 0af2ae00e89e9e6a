/*
 * Room-backed ResourceDao for image cache rows stored in the ImgCacheEntity table. Each call runs
 * through Room's performSuspending: writes are not read-only and run in a transaction, while reads
 * are read-only and run without one. Inserts reuse a single INSERT OR REPLACE statement, so an
 * entity that conflicts with an existing row replaces it. Deletes and id lookups build an IN
 * clause sized to the given list and pass the SQL and ids to query objects that run it on the
 * connection.
 */
package imgcache

import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import app.push.QueryMapper
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

class ImgCacheDao(
    val database: RoomDatabase
) : ResourceDao {

    val insertAdapter: ImgCacheInsertAdapter

    /**
     * Binds entity fields to the seven placeholders in the same column order as the insert
     * statement.
     */
    class ImgCacheInsertAdapter() : EntityInsertAdapter<ImgCacheEntity>() {
        public override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `ImgCacheEntity` (`id`,`type`,`url`,`hash`,`timestamp`,`used`,`cached`) VALUES (?,?,?,?,?,?,?)"
        }

        public override fun bind(statement: SQLiteStatement, entity: ImgCacheEntity) {
            val _tmp = entity.id
            statement.bindText(1, _tmp)
            val _tmp_1 = entity.type
            statement.bindText(2, _tmp_1)
            val _tmp_2 = entity.url
            statement.bindText(3, _tmp_2)
            val _tmp_3 = entity.hash
            statement.bindText(4, _tmp_3)
            val _tmp_4 = entity.timestamp
            statement.bindLong(5, _tmp_4)
            // Booleans are stored as integers: true becomes 1 and false becomes 0; cached below
            // follows the same rule.
            val _tmp_5 = (if (entity.used) 1L else 0L)
            statement.bindLong(6, _tmp_5)
            val _tmp_6 = (if (entity.cached) 1L else 0L)
            statement.bindLong(7, _tmp_6)
        }
    }

    init {
        this.insertAdapter = ImgCacheInsertAdapter()
    }

    public override suspend fun deleteImgCaches(ids: List<String>) {
        // One placeholder is added per id; for example, three ids give "DELETE FROM imgcacheentity
        // WHERE id in (?,?,?)".
        val _stringBuilder = StringBuilder("DELETE FROM imgcacheentity WHERE id in (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        performSuspending(database, false, true, ImagesResQuery(_stringBuilder.toString(), 0, ids))
    }

    public override suspend fun findImgCacheById(id: String): ImgCacheEntity? {
        return performSuspending(database, true, false, ResourceLookup(id, 0)) as ImgCacheEntity?
    }

    public override suspend fun insertImgCaches(caches: List<ImgCacheEntity>) {
        // The whole list is written inside one transaction.
        performSuspending(database, false, true) { _connection -> insertAdapter.insert(_connection, caches) }
    }

    public override suspend fun findRandomCachedImgs(type: String, limit: Int): List<ImgCacheEntity> {
        return performSuspending(database, true, false, RandomCachedImgQuery(type, limit))
    }

    public override suspend fun findRandomUncachedImgs(type: String, limit: Int): List<ImgCacheEntity> {
        return performSuspending(database, true, false, UncachedImgQuery(type, limit))
    }

    public override suspend fun findUnusedImgs(type: String, limit: Int): List<ImgCacheEntity> {
        return performSuspending(database, true, false, UnusedCachedImgQuery(type, limit))
    }

    /**
     * Read-only query with no transaction; its SQL is held by QueryMapper.
     */
    public override suspend fun loadDayPlan(): List<ImgCacheEntity> {
        return performSuspending(database, true, false, QueryMapper(2)) as List<ImgCacheEntity>
    }

    public override suspend fun insertPlans(ids: ArrayList<String>): kotlin.collections.List<String> {
        // Despite its name, this runs a read-only SELECT and returns the ids from the given list
        // that already have rows; nothing is inserted.
        val _stringBuilder = StringBuilder("SELECT id FROM imgcacheentity WHERE id IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        return performSuspending(database, true, false, ArgListStatement(0, _stringBuilder.toString(), ids)) as List<String>
    }
}
