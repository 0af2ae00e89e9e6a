package imgcache

import app.push.QueryMapper
import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import j4.g_2
import j4.v_2
import p4.b_2
import p4.m_2
import r4.d_2

class ImgCacheDao(
    val database: v_2
) : ResourceDao {

    val insertAdapter: ImgCacheInsertAdapter

    class ImgCacheInsertAdapter() : g_2<ImgCacheEntity>() {
        public override fun b(): String {
            // OR REPLACE makes a row whose key already exists get overwritten instead of failing
            // the insert, so re-saving an entity acts as an update.
            return "INSERT OR REPLACE INTO `ImgCacheEntity` (`id`,`type`,`url`,`hash`,`timestamp`,`used`,`cached`) VALUES (?,?,?,?,?,?,?)"
        }

        /**
         * Indexes 1 to 7 must match the column order in the statement text above; adding a column
         * means shifting both.
         */
        public override fun a(statement: d_2, entity: ImgCacheEntity) {
            val _tmp = entity.getId()
            statement.k(1, _tmp)
            val _tmp_1 = entity.getType()
            statement.k(2, _tmp_1)
            val _tmp_2 = entity.getUrl()
            statement.k(3, _tmp_2)
            val _tmp_3 = entity.getHash()
            statement.k(4, _tmp_3)
            val _tmp_4 = entity.getTimestamp()
            statement.c(5, _tmp_4)
            // Booleans are bound as 1 or 0 in slots 6 and 7, since SQLite has no boolean type;
            // readers must map them back the same way.
            val _tmp_5 = (if (entity.getUsed()) 1L else 0L)
            statement.c(6, _tmp_5)
            val _tmp_6 = (if (entity.getCached()) 1L else 0L)
            statement.c(7, _tmp_6)
        }
    }

    init {
        this.insertAdapter = ImgCacheInsertAdapter()
    }

    public override suspend fun deleteImgCaches(ids: List<String>) {
        // The statement text depends on ids.size, so it is rebuilt on every call instead of being
        // held as a constant.
        val _stringBuilder = StringBuilder("DELETE FROM imgcacheentity WHERE id in (")
        m_2.a(ids.size, _stringBuilder)
        _stringBuilder.append(")")
        b_2.c(database, ImagesResQuery(_stringBuilder.toString(), 0, ids), false, true)
    }

    public override suspend fun findImgCacheById(id: String): ImgCacheEntity? {
        return b_2.c(database, ResourceLookup(id, 0), true, false)
    }

    public override suspend fun findImgCachesByIds(ids: List<String>): List<ImgCacheEntity> {
        return b_2.c(database, ResourceTaskLambda(0, this, ids), false, true)
    }

    public override suspend fun findRandomCachedImgs(type: String, limit: Int): List<ImgCacheEntity> {
        return b_2.c(database, RandomCachedImgQuery(type, limit), true, false)
    }

    public override suspend fun findRandomUncachedImgs(type: String, limit: Int): List<ImgCacheEntity> {
        return b_2.c(database, UncachedImgQuery(type, limit), true, false)
    }

    public override suspend fun findUnusedImgs(type: String, limit: Int): List<ImgCacheEntity> {
        return b_2.c(database, UnusedCachedImgQuery(type, limit), true, false)
    }

    public override suspend fun loadDayPlan(): DayPlanEntity? {
        return b_2.c(database, QueryMapper(2), true, false)
    }

    /**
     * Only a SELECT runs here; nothing is written. The result holds just those given ids that
     * already have a row.
     */
    public override suspend fun insertPlans(ids: ArrayList<String>): kotlin.collections.List<String> {
        val _stringBuilder = StringBuilder("SELECT id FROM imgcacheentity WHERE id IN (")
        val _inputSize: Int = ids.size
        m_2.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        return b_2.c(database, ArgListStatement(0, _stringBuilder.toString(), ids), true, false)
    }
}
